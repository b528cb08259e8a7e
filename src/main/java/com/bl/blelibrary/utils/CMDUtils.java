package com.bl.blelibrary.utils;

import com.bl.blelibrary.mode.BaseTxOrder;
import com.bl.blelibrary.mode.TxOrder;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Frame helpers: hex text and the AES-128/ECB (no padding) cipher under the lock key. Encrypt and
 * Decrypt serve the WLS frames, Encrypt2 and Decrypt2 the type 6/7 payloads; all return null
 * when the key is missing or the cipher fails.
 */
public class CMDUtils {

    /**
     * Receives the hex of every frame sent (isSend true) and every reply read (false).
     */
    public interface LogListener {
        void logDetail(String hex, boolean isSend);
    }

    public static LogListener sLogListener;

    /**
     * The order's frame text as bytes, encrypted under the current key.
     */
    public static byte[] exchangeInfo(TxOrder order) {
        // Null when no key is set, as with every aes call.
        return Encrypt(hexString2Bytes(order.generateString()), GlobalParameterUtils.getInstance().getKey());
    }

    public static byte[] exchangeInfo(BaseTxOrder order) {
        return Encrypt(hexString2Bytes(order.generateString()), GlobalParameterUtils.getInstance().getKey());
    }

    public static String toHexString(byte[] bytes) {
        return bytes == null ? "" : ConvertUtils.bytes2HexString(bytes);
    }

    public static byte[] hexString2Bytes(String hex) {
        return ConvertUtils.hexString2Bytes(hex);
    }

    public static byte[] Encrypt(byte[] data, byte[] key) {
        return aes(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] Decrypt(byte[] data, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    public static byte[] Encrypt2(byte[] data, byte[] key) {
        return aes(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] Decrypt2(byte[] data, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    /**
     * Data not a whole number of 16-byte blocks is zero-filled up to the next block.
     */
    private static byte[] aes(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(Arrays.copyOf(data, (data.length + 15) / 16 * 16));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
