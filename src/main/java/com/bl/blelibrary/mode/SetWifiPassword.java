/*
 * Builds the SET_WIFI_PASSWORD order. generateString emits the two type bytes, the password bytes,
 * and random filler up to 16 bytes, with no token section.
 */
package com.bl.blelibrary.mode;

import java.util.Random;

public class SetWifiPassword extends TxOrder {

	private Random random;

	public SetWifiPassword( byte[] wifiPassword) {
		super(TYPE.SET_WIFI_PASSWORD);
		random = new Random();
		add(wifiPassword);
	}

	@Override
	public String generateString() {
		StringBuilder builder = new StringBuilder();
		// 报文类型
		int type = getType().getValue();
		builder.append(formatByte2HexStr((byte) ((type >> 8) & 0xFF)));// 高八位
		builder.append(formatByte2HexStr((byte) (type & 0xFF)));// 低八位

		for (int i = 0; i < size(); i++) {
			builder.append(formatByte2HexStr((byte) get(i).intValue()));
		}

		// Filler values come from nextInt(127), so each one is 0 to 126. A 3-byte password makes 5
		// bytes, and 11 filler bytes follow.
		if (builder.length() / 2 < 16) {
			for (int i = builder.length() / 2; i < 16; i++) {
				builder.append(formatByte2HexStr((byte) (random.nextInt(127))));
			}
		}

		return builder.toString();
	}

}
