/*
 * Computes a 16-byte MD5 digest with the JDK MessageDigest, using a new instance on each call so
 * that calls share no state.
 */
package com.talmerel.blelock.lock.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * MD5 of the bytes (16 bytes).
     */
    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch only converts the
            // checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
