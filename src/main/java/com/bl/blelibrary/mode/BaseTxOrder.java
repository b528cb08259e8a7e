/*
 * Builds a command as an uppercase hex string: the header string, then each payload byte, then
 * four bytes of the shared token when the payload is ten bytes or shorter, then random filler up
 * to 16 bytes.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.GlobalParameterUtils;

import java.util.Random;

public class BaseTxOrder {
	private Random random = new Random();
	String code;
	byte[] bytes;

	public BaseTxOrder(String header, byte[] content) {
		this.code = header;
		this.bytes = content;
	}

	public String generateString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(code);

		for (int i = 0; i < bytes.length; i++) {
			stringBuilder.append(formatByte2HexStr(bytes[i]));
		}

		// short payloads carry the first four token bytes
		if (bytes.length <= 10) {
			// The shared token must hold at least four bytes here.
			for (int i = 0; i < 4; i++) {
				stringBuilder.append(formatByte2HexStr(GlobalParameterUtils
						.getInstance().getToken()[i]));
			}
		}

		// pad to 16 bytes with random filler
		int remain = stringBuilder.length() / 2;
		// remain counts the bytes already written, two hex characters each; for example, a
		// 4-character header, 3 payload bytes and 4 token bytes give 9, so 7 random bytes of 0 to
		// 126 follow.
		for (int i = remain; i < 16; i++) {
			stringBuilder.append(formatByte2HexStr((byte) random.nextInt(127)));
		}

		return stringBuilder.toString();
	}

	@Override
	public String toString() {
		return "TxOrder [generateString()=" + generateString() + "]";
	}

	/**
	 * Negative bytes print as their unsigned value, so -1 becomes FF and each byte is always two
	 * characters.
	 */
	public static String formatByte2HexStr(byte b) {
		return String.format("%02X", b);
	}
}
