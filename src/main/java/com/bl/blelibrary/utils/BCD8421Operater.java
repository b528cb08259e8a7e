/*
 * Converts between byte arrays and digit strings in packed BCD, two 4-bit digits per byte.
 */
package com.bl.blelibrary.utils;

public class BCD8421Operater {
	/**
	 * @param bytes
	 * @return bytes转换16进制字符串
	 */
	public String bcd2String(byte[] bytes) {
		StringBuilder temp = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Each nibble is appended as the decimal value of a byte, so 0x12 becomes "12".
			temp.append((byte) ((bytes[i] & 0xf0) >>> 4));
			temp.append((byte) (bytes[i] & 0x0f));
		}
		return temp.toString();
	}

	/**
	 * @param str
	 * @return 16进制字符串转换bytes
	 */
	public byte[] string2Bcd(String str) {

		// An odd-length string gets an 'F' appended, so "123" encodes as 0x12, 0x3F.
		if ((str.length() & 0x1) == 1) {
			str += 'F';
		}
		byte[] ret = new byte[str.length() / 2];
		byte[] bs = str.getBytes();

		for (int i = 0; i < ret.length; i++) {
			byte high = ascII2Bcd(bs[2 * i]);
			byte low = ascII2Bcd(bs[2 * i + 1]);
			ret[i] = (byte) (high << 4 | low);
		}
		return ret;
	}

	/**
	 * Maps an ASCII hex digit, in either case, to its value 0 to 15. Any other character falls
	 * back to its code minus 48.
	 */
	private byte ascII2Bcd(byte asc) {
		if ((asc >= '0') && (asc <= '9'))
			return (byte) (asc - '0');
		else if ((asc >= 'A') && (asc <= 'F'))
			return (byte) (asc - 'A' + 10);
		else if ((asc >= 'a') && (asc <= 'f'))
			return (byte) (asc - 'a' + 10);
		else
			return (byte) (asc - 48);
	}
}
