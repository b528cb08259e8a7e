package com.dalbezo.common.utils;

/**
 * Hex string and byte array conversions (big-endian, two upper-case hex digits per byte).
 */
public class HexUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * "0AFF" -> {0x0A, (byte) 0xFF}.
     */
    public static byte[] stringToBytes(String hex) {
        // An odd-length string loses its last digit: "ABC" gives {0xAB}; a non-hex pair throws
        // NumberFormatException, lower case is accepted.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * {0x0A, (byte) 0xFF} -> "0AFF".
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The shift sign-extends, so the mask keeps just the high nibble: (byte) 0xFF >> 4 is
            // -1, and -1 & 0x0F is 15.
            builder.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * The value as length bytes, most significant first: intToHex(0x0102, 2) -> {0x01, 0x02}.
     */
    public static byte[] intToHex(int value, int length) {
        byte[] bytes = new byte[length];
        // Unsigned shift, so bytes beyond the int's four are 0; too short a length drops high
        // bytes: intToHex(0x0102, 1) gives {0x02}.
        for (int i = length - 1; i >= 0; i--, value >>>= 8) {
            bytes[i] = (byte) value;
        }
        return bytes;
    }
}
