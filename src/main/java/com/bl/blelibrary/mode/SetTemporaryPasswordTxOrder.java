/*
 * Builds a SET_KEY_PASSWORD order from six password bytes, a start time and a duration in
 * milliseconds, and a use count. The start becomes whole seconds in four bytes and the duration
 * whole minutes in three, each written with its ConvertUtils byte order reversed, and the low byte
 * of the use count comes last. generateString writes the two type bytes, the payload, then any
 * random filler needed to reach 16 bytes.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;

import java.util.Random;

public class SetTemporaryPasswordTxOrder extends TxOrder {

	private Random random = new Random();

	public SetTemporaryPasswordTxOrder(byte[] password, int useNumber, long startTime,
			long useTime) {
		super(Order.TYPE.SET_KEY_PASSWORD);
		int startTimeTemp;
		int useTimeTemp = 0;
		byte[] startTimes;
		byte[] useTimeS;

		// start time in seconds
		startTimeTemp = (int) (startTime / 1000);

		// Dividing by 1000 truncates, so 5,500 ms becomes 5 seconds; the seconds must fit in an
		// int.
		startTimes = ConvertUtils.integerTo4Bytes(startTimeTemp);

		// usage duration in minutes
		if (useTime > 0) {
			// For example, 5,400,000 ms gives 90 minutes; a zero or negative duration sends 0.
			useTimeTemp = (int) (useTime / 60000);
		}
		useTimeS = ConvertUtils.integerTo3Bytes(useTimeTemp);

		// Fourteen bytes: the password, then the start, duration and use count; password must have
		// at least six elements.
		add(new byte[] { password[0], password[1], password[2], password[3],
				password[4], password[5], startTimes[3], startTimes[2],
				startTimes[1], startTimes[0], useTimeS[2], useTimeS[1],
				useTimeS[0], (byte) useNumber });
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

		int remain = stringBuilder.length() / 2;
		// The 2 type bytes and 14 payload bytes already fill 16, so no filler is added.
		for (int i = remain; i < 16; i++) {
			stringBuilder.append(formatByte2HexStr((byte) random.nextInt(127)));
		}

		return stringBuilder.toString();
	}

}
