package com.talmerel.blelock.lock.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-ECB without padding (whole 16-byte blocks in, same length out) and BCD helpers.
 */
public class AesECBUtils {

    public static byte[] encrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) {
        try {
            // With NoPadding, doFinal rejects data that is not a multiple of 16 bytes.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // The key must be 16, 24 or 32 bytes, or init throws.
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Bad keys and lengths surface as an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Decimal digits to packed BCD, two digits a byte, e.g. "2405" gives {0x24, 0x05}; an odd
     * count gets a leading 0.
     */
    public static byte[] StrToBCDBytes(String s) {
        if (s.length() % 2 == 1) {
            s = "0" + s;
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Only 0 to 9 make valid BCD. The radix-16 read also accepts A to F, and any other
            // character yields -1.
            bytes[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * Packed BCD to its digits, e.g. {0x24, 0x05} gives "2405".
     */
    public static String bcd2Str(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // A nibble above 9 prints as two characters, e.g. 0x3A gives "310".
            builder.append((b >> 4) & 0x0F).append(b & 0x0F);
        }
        return builder.toString();
    }
}
