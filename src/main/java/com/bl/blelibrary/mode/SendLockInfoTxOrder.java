/*
 * Builds a SEND_DEVICE_INFO order as a length byte followed by the content, and writes it as hex:
 * two type bytes, high byte first, then each payload byte, then random filler up to 16 bytes.
 */
package com.bl.blelibrary.mode;

import java.util.Random;

public class SendLockInfoTxOrder extends TxOrder {
	public SendLockInfoTxOrder(byte[] content) {
		super(Order.TYPE.SEND_DEVICE_INFO);
		byte[] data = new byte[1 + content.length];
		data[0] = (byte) content.length;
		System.arraycopy(content, 0, data, 1, content.length);
		add(data);
	}

	@Override
	public String generateString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(formatByte2HexStr(((byte) ((getType().getValue() >> 8) & 0xff))));
		stringBuilder.append(formatByte2HexStr(((byte) (getType().getValue() & 0xff))));

		for (int i = 0; i < size(); i++) {
			stringBuilder.append(formatByte2HexStr(get(i)));
		}

		// Two type bytes, the length byte and 13 content bytes already reach 16, so a longer
		// content gets no filler.
		int remain = stringBuilder.length() / 2;
		for (int i = remain; i < 16; i++) {
			// A new Random is made for each filler byte, and nextInt(127) keeps each value between
			// 0 and 126.
			stringBuilder.append(formatByte2HexStr(((Integer) new Random()
					.nextInt(127)).byteValue()));
		}
		return stringBuilder.toString();
	}

}
