package com.bl.blelibrary.utils;

import java.math.BigInteger;

/**
 * Byte, number and hex conversions. integerTo*Bytes, longTo4Bytes and toByteArray are
 * big-endian; BytesToLong and twoBytesToInteger read the lock's little-endian fields.
 */
public class ConvertUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytes2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // b >> 4 sign-extends negative bytes, and & 0x0F keeps only the high nibble, e.g.
            // (byte) 0xF0 gives "F0".
            builder.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Hex text in either case to bytes, e.g. "0a1B" gives {0x0A, 0x1B}.
     */
    public static byte[] hexString2Bytes(String hex) {
        // An odd-length text drops its last digit, e.g. "ABC" gives {0xAB}.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * Each hex digit as 4 binary digits, e.g. "A1" gives "10100001".
     */
    public static String hexStr2BinStr(String hex) {
        StringBuilder builder = new StringBuilder();
        for (char c : hex.toCharArray()) {
            // Adding 0x10 forces a fifth binary digit, so leading zeros survive the substring,
            // e.g. 0x1 gives "10001", then "0001".
            builder.append(Integer.toBinaryString(Character.digit(c, 16) | 0x10).substring(1));
        }
        return builder.toString();
    }

    public static byte[] integerTo4Bytes(int i) {
        // The byte casts keep the low 8 bits, e.g. 0x01020304 gives {1,2,3,4}. integerTo2Bytes of
        // 0x12345 gives {0x23,0x45}.
        return new byte[]{(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i};
    }

    public static byte[] integerTo3Bytes(int i) {
        return new byte[]{(byte) (i >>> 16), (byte) (i >>> 8), (byte) i};
    }

    public static byte[] integerTo2Bytes(int i) {
        return new byte[]{(byte) (i >>> 8), (byte) i};
    }

    public static byte[] longTo4Bytes(long i) {
        // Only the low 32 bits are kept.
        return integerTo4Bytes((int) i);
    }

    /**
     * Shortest big-endian form of a non-negative value, e.g. 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] toByteArray(long value) {
        // BigInteger adds a sign byte when the top bit is set, e.g. 0x80 gives {0x00,0x80},
        // trimmed to {0x80}. Zero stays {0x00}.
        byte[] bytes = BigInteger.valueOf(value).toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }

    /**
     * Little-endian unsigned, e.g. {0x01, 0x00, 0x00, 0x00} gives 1.
     */
    public static long BytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            // Walking from the last byte to the first reads little-endian, e.g. {0x34,0x12} gives
            // 0x1234. Beyond 8 bytes the last bytes are shifted out.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * Little-endian unsigned, e.g. {0x01, 0x02} gives 0x0201.
     */
    public static int twoBytesToInteger(byte[] bytes) {
        return (int) BytesToLong(bytes);
    }
}
