package com.talmerel.blelock.utils;

/**
 * Byte array helpers for building and reading lock frames.
 */
public class ByteUtils {

    /**
     * Joins two arrays, e.g. {1} and {2, 3} give {1, 2, 3}.
     */
    public static byte[] bytesAdd(byte[] first, byte[] second) {
        byte[] bytes = new byte[first.length + second.length];
        System.arraycopy(first, 0, bytes, 0, first.length);
        System.arraycopy(second, 0, bytes, first.length, second.length);
        return bytes;
    }

    /**
     * Appends one byte.
     */
    public static byte[] bytesAdd(byte[] first, byte b) {
        return bytesAdd(first, new byte[]{b});
    }

    /**
     * 复制 byte[] 中指定部分
     */
    public static byte[] copyBytes(byte[] src, int start, int length) {
        byte[] bytes = new byte[length];
        // Throws IndexOutOfBoundsException when start + length runs past the end of src.
        System.arraycopy(src, start, bytes, 0, length);
        return bytes;
    }

    /**
     * 异或校验
     */
    public static byte getXor(byte[] bytes) {
        // An empty array gives 0; e.g. {0x01, 0x03} gives 0x02.
        byte xor = 0x00;
        for (byte b : bytes) {
            xor ^= b;
        }
        return xor;
    }

    /**
     * 8-digit binary string of a byte, e.g. 5 gives "00000101".
     */
    public static String toBinaryString(int b) {
        // Adding 0x100 forces nine digits so that leading zeros survive; substring(1) drops the
        // extra 1.
        return Integer.toBinaryString((b & 0xFF) + 0x100).substring(1);
    }

    /**
     * Binary string to a byte, e.g. "00000101" gives 5 and "11111111" gives -1.
     */
    public static byte binaryToByte(String bin) {
        // Values 128 to 255 wrap to negative bytes. Longer text keeps only the low 8 bits, e.g.
        // "100000001" gives 1.
        return (byte) Integer.parseInt(bin, 2);
    }

    /**
     * Low nibble, e.g. 0x12 gives 2.
     */
    public static int getLow4(byte b) {
        return b & 0x0F;
    }

    /**
     * High nibble, e.g. 0x12 gives 1.
     */
    public static int getHigh4(byte b) {
        // The >> operator keeps the sign, so the mask is needed: 0xF2 gives 15, not -1.
        return (b >> 4) & 0x0F;
    }

    /**
     * 8 bytes, big-endian.
     */
    public static byte[] longToByteArray(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // E.g. 1 gives seven 0x00 bytes followed by 0x01.
            bytes[7 - i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }
}
