/*
 * Builds WRITE_CARD_MODE orders whose payload starts with a length byte counting the bytes after
 * it. Two constructors send 9 bytes: a card-type byte (0xFF, or one parsed from a binary string),
 * then start and end times in seconds. The third constructor sends 6 bytes ending in a single
 * time. A non-positive time replaces the time bytes with 0xFF.
 */
package com.bl.blelibrary.mode;

import com.bl.blelibrary.utils.ConvertUtils;

public class WriteCardModeTxOrder extends TxOrder {

    public WriteCardModeTxOrder(long startTime, long endTime) {
        super(TYPE.WRITE_CARD_MODE);
        // Milliseconds become whole seconds, truncated to int, so 1500 ms gives 1.
        int st = (int) (startTime / 1000);
        int et = (int) (endTime / 1000);
        // Only startTime is tested here. A positive start with any endTime still encodes both
        // times.
        if (startTime > 0) {
            byte[] s = ConvertUtils.longTo4Bytes(st);
            byte[] e = ConvertUtils.longTo4Bytes(et);
            byte[] wifiName = new byte[10];
            wifiName[0] = ((byte) 9);
            wifiName[1] = ((byte) 0xFF);
            // The four bytes of each time are written in the reverse of the order longTo4Bytes
            // returns them.
            wifiName[2] = s[3];
            wifiName[3] = s[2];
            wifiName[4] = s[1];
            wifiName[5] = s[0];
            wifiName[6] = e[3];
            wifiName[7] = e[2];
            wifiName[8] = e[1];
            wifiName[9] = e[0];
            add(wifiName);
        } else {
            // Without a start time, every byte after the length is 0xFF, including the card-type
            // byte.
            byte[] wifiName = new byte[10];
            wifiName[0] = ((byte) 9);
            wifiName[1] = ((byte) 0xFF);
            wifiName[2] = ((byte) 0xFF);
            wifiName[3] = ((byte) 0xFF);
            wifiName[4] = ((byte) 0xFF);
            wifiName[5] = ((byte) 0xFF);
            wifiName[6] = ((byte) 0xFF);
            wifiName[7] = ((byte) 0xFF);
            wifiName[8] = ((byte) 0xFF);
            wifiName[9] = ((byte) 0xFF);
            add(wifiName);
        }
    }

    public WriteCardModeTxOrder(long startTime, long endTime, String cardType) {
        super(TYPE.WRITE_CARD_MODE);
        int st = (int) (startTime / 1000);
        int et = (int) (endTime / 1000);
        // cardType is read as base 2, so "101" gives 5. A string that is not binary throws
        // NumberFormatException, and only the low 8 bits reach the payload.
        int cardTypeInt = Integer.valueOf(cardType, 2);
        if (startTime > 0) {
            byte[] s = ConvertUtils.longTo4Bytes(st);
            byte[] e = ConvertUtils.longTo4Bytes(et);
            byte[] wifiName = new byte[10];
            wifiName[0] = ((byte) 9);
            wifiName[1] = (byte) cardTypeInt;
            wifiName[2] = s[3];
            wifiName[3] = s[2];
            wifiName[4] = s[1];
            wifiName[5] = s[0];
            wifiName[6] = e[3];
            wifiName[7] = e[2];
            wifiName[8] = e[1];
            wifiName[9] = e[0];
            add(wifiName);
        } else {
            // In this branch the parsed card type is kept, and only the eight time bytes become
            // 0xFF.
            byte[] wifiName = new byte[10];
            wifiName[0] = ((byte) 9);
            wifiName[1] = (byte) cardTypeInt;
            wifiName[2] = ((byte) 0xFF);
            wifiName[3] = ((byte) 0xFF);
            wifiName[4] = ((byte) 0xFF);
            wifiName[5] = ((byte) 0xFF);
            wifiName[6] = ((byte) 0xFF);
            wifiName[7] = ((byte) 0xFF);
            wifiName[8] = ((byte) 0xFF);
            wifiName[9] = ((byte) 0xFF);
            add(wifiName);
        }
    }

    public WriteCardModeTxOrder(long time) {
        super(TYPE.WRITE_CARD_MODE);
        int st = (int) (time / 1000);
        // The test uses seconds, so a time of 1 to 999 ms counts as no time and takes the 0xFF
        // branch.
        if (st > 0) {
            byte[] wifiName = new byte[7];
            // 07 is an octal literal, so the length byte is 6, which matches the six bytes after
            // it.
            wifiName[0] = ((byte) (07 - 1));
            wifiName[1] = 0;
            wifiName[2] = 0;
            // This constructor uses integerTo4Bytes, and again writes the bytes in reverse order.
            byte[] s = ConvertUtils.integerTo4Bytes(st);
            wifiName[3] = s[3];
            wifiName[4] = s[2];
            wifiName[5] = s[1];
            wifiName[6] = s[0];
            add(wifiName);
        } else {
            byte[] wifiName = new byte[7];
            wifiName[0] = ((byte) (07 - 1));
            wifiName[1] = 0;
            wifiName[2] = 0;
            wifiName[3] = ((byte) 0xFF);
            wifiName[4] = ((byte) 0xFF);
            wifiName[5] = ((byte) 0xFF);
            wifiName[6] = ((byte) 0xFF);
            add(wifiName);
        }
    }
}
