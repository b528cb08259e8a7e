/*
 * Builds a SET_PASSWORD order that carries an old and a new six-character code, and writes it as
 * hex: two type bytes, high byte first, then the payload, then random filler up to 16 bytes.
 */
package com.bl.blelibrary.mode;

import java.util.Random;

public class SetPasswordTxOrder extends TxOrder {

	private Random random = new Random();

	public SetPasswordTxOrder(String oldPw, String newPw) {
		super(Order.TYPE.SET_PASSWORD);
		char[] c = newPw.toCharArray();
		char[] oldC = oldPw.toCharArray();
		// The payload is a length byte of 13, six old-code bytes, a fixed 1, then six new-code
		// bytes, 14 bytes in all; each string needs at least six characters.
		add(new byte[] { (byte) 13,
				(byte) oldC[0], (byte) oldC[1], (byte) oldC[2],
				(byte) oldC[3], (byte) oldC[4], (byte) oldC[5],
				(byte) 1,
				(byte) c[0], (byte) c[1], (byte) c[2],
				(byte) c[3], (byte) c[4], (byte) c[5] });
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

		// The 2 type bytes and 14 payload bytes already fill 16, so the filler loop adds nothing.
		int remain = stringBuilder.length() / 2;
		for (int i = remain; i < 16; i++) {
			stringBuilder.append(formatByte2HexStr((byte) random.nextInt(127)));
		}

		return stringBuilder.toString();
	}

}
