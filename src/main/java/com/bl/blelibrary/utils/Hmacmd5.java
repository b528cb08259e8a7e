package com.bl.blelibrary.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Hmacmd5 {

    /**
     * HMAC-MD5 of data under key (16 bytes); null when there is no key or the digest fails.
     */
    public static byte[] encryptHMAC(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            // A new Mac per call, so concurrent callers share no state.
            return mac.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
