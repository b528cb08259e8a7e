/*
 * Builds a DELETE_PASSWORD order from the caller's bytes and writes its own hex form: the type
 * value as two bytes, high byte first, then every payload byte, then random filler up to 16 bytes.
 */
package com.bl.blelibrary.mode;

import java.util.Random;

public class DeletePasswordTxOrder extends TxOrder {

	private Random random = new Random();

	public DeletePasswordTxOrder(byte[] c) {
		super(Order.TYPE.DELETE_PASSWORD);
		add(c);
	}

	@Override
	public String generateString() {
		StringBuilder stringBuilder = new StringBuilder();
		int typeValue = getType().getValue();

		stringBuilder.append(formatByte2HexStr(((byte) ((typeValue >> 8) & 0xff))));
		stringBuilder.append(formatByte2HexStr(((byte) (typeValue & 0xff))));

		for (int i = 0; i < size(); i++) {
			stringBuilder.append(formatByte2HexStr(get(i)));
		}

		// For example, 2 type bytes and 5 payload bytes give 7, so 9 random bytes follow; a
		// payload of 14 or more bytes gets no filler.
		int remain = stringBuilder.length() / 2;
		for (int i = remain; i < 16; i++) {
			stringBuilder.append(formatByte2HexStr((byte) random.nextInt(127)));
		}

		return stringBuilder.toString();
	}
}
