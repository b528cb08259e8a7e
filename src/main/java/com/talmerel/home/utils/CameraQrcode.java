/*
 * Builds camera pairing data: a JSON-style string carrying the serial number, product ID, type and
 * the IoT SDK short region ID, plus a token. The token is the uppercased type followed by the
 * product ID in hex. str2HexStr produces the hex part, and encode hashes the combined string with
 * SHA-256.
 */
package com.talmerel.home.utils;

import android.util.Log;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.talmerel.blelock.utils.HexUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lombok.Data;

public class CameraQrcode {
    private final static String TAG = "CameraQrcode";

    public static CameraQrcodeResult create(String sn, String productId, String type) {
        String token = type.toUpperCase() + str2HexStr(productId);
        token = encode(token);

        String qrcodeMsg = "{\"s\":\"" + sn + "\",\"p\":\"" + productId + "\",\"t\":\"" + type + "\",\"regionId\":\"" + IoTSmart.getShortRegionId() + "\"}";
        Log.d(TAG, "createMessage: " + qrcodeMsg + token);
        CameraQrcodeResult result = new CameraQrcodeResult();
        result.token = token;
        result.qrcode = qrcodeMsg;
        return result;
    }


    /**
     * Each byte of the string in the platform default charset becomes two uppercase hex digits,
     * high nibble first, e.g. "A" (0x41) gives "41".
     */
    public static String str2HexStr(String pwd) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        byte[] bs = pwd.getBytes();
        //bit 用来进行位运算的,当然可以使用 & 0x0f进行位切割。
        int bit;
        for (byte b : bs) {
            bit = (b & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = b & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }


    public static String encode(String str) {
        String encodedStr = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            String encodeStr = HexUtils.bytesToString(messageDigest.digest(HexUtils.stringToBytes(str)), false);
            // Only the first 32 hex characters of the digest are kept. If SHA-256 is unavailable,
            // the method returns null.
            encodedStr = encodeStr.substring(0, 32);

        } catch (NoSuchAlgorithmException ex) {
            Log.d(TAG, String.format("Exception@encod: str=%s;", str));

            ex.printStackTrace();


        }
        return encodedStr;
    }

    @Data
    public static class CameraQrcodeResult {
        public String token;
        public String qrcode;
    }
}
