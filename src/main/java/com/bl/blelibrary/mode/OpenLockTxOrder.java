/*
 * Builds an OPEN_LOCK order whose payload is a length byte of 6 followed by six bytes read from
 * the string, which can take one of three forms.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;

public class OpenLockTxOrder extends TxOrder {
	public OpenLockTxOrder(String string) {
		super(Order.TYPE.OPEN_LOCK);
		// Six characters: the low byte of each char is used, so "123456" gives 31 32 33 34 35 36.
		if (string.length() == 6) {
			char[] cs = string.toCharArray();
			add(new byte[] { 6, (byte) cs[0], (byte) cs[1], (byte) cs[2],
					(byte) cs[3], (byte) cs[4], (byte) cs[5] });
		} else if (string.length() == 12) {
			// Twelve characters are read as hex, two per byte; this branch is checked before the
			// comma test.
			byte[] bytes = ConvertUtils.hexString2Bytes(string);
			add(new byte[] { 6, bytes[0], bytes[1], bytes[2],
					bytes[3], bytes[4], bytes[5] });
		} else if (string.contains(",")) {
			// Comma-separated decimal values, each from -128 to 127 and at least six of them; any
			// other string adds no payload.
			String[] strings = string.split(",");
			add(new byte[] { 6, Byte.parseByte(strings[0]), Byte.parseByte(strings[1]), Byte.parseByte(strings[2]),
					Byte.parseByte(strings[3]), Byte.parseByte(strings[4]), Byte.parseByte(strings[5]) });
		}
	}
}
