/*
 * Builds the SET_WIFI_NAME order. The constructor stores the name bytes as the payload.
 * generateString renders the type and the payload as hex and pads them with random bytes, without
 * the token section that TxOrder adds.
 */
package com.bl.blelibrary.mode;

import java.util.Random;

public class SetWifiName extends TxOrder {

	private Random random;

	public SetWifiName(byte[] wifiName) {
		super(TYPE.SET_WIFI_NAME);
		random = new Random();
		add(wifiName);
	}

	@Override
	public String generateString() {
		StringBuilder builder = new StringBuilder();

		int type = getType().getValue();
		builder.append(formatByte2HexStr((byte) ((type >> 8) & 0xFF)));// 高八位
		builder.append(formatByte2HexStr((byte) (type & 0xFF)));// 低八位

		for (int i = 0; i < size(); i++) {
			builder.append(formatByte2HexStr((byte) get(i).intValue()));
		}

		// Each byte is two characters, so length / 2 counts bytes. A 10-byte name gives 12 bytes
		// and 4 random bytes of padding, and a name longer than 14 bytes gets no padding.
		if (builder.length() / 2 < 16) {
			for (int i = builder.length() / 2; i < 16; i++) {
				builder.append(formatByte2HexStr((byte) (random.nextInt(127))));
			}
		}

		return builder.toString();
	}

}
