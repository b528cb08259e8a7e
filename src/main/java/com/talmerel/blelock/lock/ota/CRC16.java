package com.talmerel.blelock.lock.ota;

/**
 * CRC-16/CCITT as used by the OTA frames: polynomial 0x1021 processed bit-reflected (0x8408),
 * initial value 0, no final XOR.
 */
public class CRC16 {

    public static int CRC16_CCITT(byte[] bytes) {
        int crc = 0x0000;
        for (byte b : bytes) {
            // The & 0xFF mask stops the sign extension of bytes above 0x7F from setting high bits.
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                // Shifting right with 0x8408 feeds each byte in least significant bit first.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        return crc & 0xFFFF;
    }
}
