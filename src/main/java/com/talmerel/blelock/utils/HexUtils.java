package com.talmerel.blelock.utils;

import java.util.Locale;

/**
 * Hex and number conversions for lock frames. Hex text is written upper-case and read in either
 * case; multi-byte numbers are big-endian.
 */
public class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Unsigned value of a byte, e.g. 0xFF gives 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Big-endian unsigned, e.g. {0x01, 0x02} gives 258.
     */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Only the last four bytes survive the shifts. A first byte of 0x80 or more gives a
            // negative int, e.g. four 0xFF bytes give -1.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * Bytes as hex text without separator, e.g. {0x0A, 0x1B} gives "0A1B".
     */
    public static String bytesToString(byte[] bytes) {
        return bytesToString(bytes, false);
    }

    /**
     * With space true the bytes are separated by one space, e.g. "0A 1B".
     */
    public static String bytesToString(byte[] bytes, boolean space) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (space && i > 0) {
                builder.append(' ');
            }
            // The >> operator sign-extends, and the mask keeps the index within 0 to 15.
            builder.append(DIGITS[(bytes[i] >> 4) & 0x0F]).append(DIGITS[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Hex text to bytes, spaces ignored; an odd digit count is read with a leading 0.
     */
    public static byte[] stringToBytes(String hex) {
        // Only spaces are dropped; separators such as ':' are kept and then misread.
        hex = hex.replace(" ", "");
        if (hex.length() % 2 == 1) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A non-hex character gives digit -1, which corrupts the byte instead of throwing.
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * One hex digit to its value, e.g. "A" gives 10.
     */
    public static int singleStringToInt(String s) {
        // Longer text parses too, e.g. "1F" gives 31. A non-hex character throws
        // NumberFormatException.
        return Integer.parseInt(s, 16);
    }

    /**
     * Low 8 bits as an 8-digit binary string, e.g. 5 gives "00000101".
     */
    public static String hexTobin(int value) {
        // The | 0x100 keeps leading zeros, the same as ByteUtils.toBinaryString.
        return Integer.toBinaryString((value & 0xFF) | 0x100).substring(1);
    }

    /**
     * Value as length big-endian bytes, e.g. (258, 2) gives {0x01, 0x02}.
     */
    public static byte[] intToHex(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Keep length at most 4. Int shifts use the count mod 32, so (258, 5) gives {0x02,
            // 0x00, 0x00, 0x01, 0x02}. Bytes that do not fit are dropped, e.g. (258, 1) gives
            // {0x02}.
            bytes[length - 1 - i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * Value as hex text of length bytes (length * 2 digits), e.g. (258, 2) gives "0102".
     */
    public static String intToString(int value, int length) {
        return bytesToString(intToHex(value, length));
    }

    /**
     * Lower-case hex without leading zero, e.g. 0x0B gives "b" and 0x12 gives "12".
     */
    public static String byteToStringLowCase(byte b) {
        // Nothing is padded, so a byte below 0x10 gives a single digit, and joined results lose
        // their byte boundaries.
        return Integer.toHexString(b & 0xFF);
    }

    /**
     * 12 hex digits to a colon-separated MAC, e.g. "AABBCCDDEEFF" gives "AA:BB:CC:DD:EE:FF".
     */
    public static String macConvert(String hex) {
        StringBuilder builder = new StringBuilder();
        // A trailing odd digit is dropped, e.g. "AABBC" gives "AA:BB".
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(hex, i, i + 2);
        }
        return builder.toString().toUpperCase(Locale.ROOT);
    }
}
