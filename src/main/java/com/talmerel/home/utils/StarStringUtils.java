/*
 * Masks personal strings for display by replacing part of them with "****", and returns "" for
 * null or empty input.
 */
package com.talmerel.home.utils;

import android.text.TextUtils;

public class StarStringUtils {
    /**
     * 隐藏手机号中间四位
     */
    public static String mobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        // Needs at least seven characters; for example "13812345678" becomes "138****5678".
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 隐藏密码中间四位
     */
    public static String password(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }
        // Inputs shorter than 8 characters become "****" so no part of them is shown.
        if (pwd.length() < 8) {
            return "****";
        }
        // Keeps the first four and everything from index 8 on; "abcdefghij" becomes "abcd****ij",
        // and exactly eight characters gives "abcd****".
        return pwd.substring(0, 4) + "****" + pwd.substring(8);
    }

    public static String email(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }

        String[] split = email.split("@");

        // Text with no "@", or only a trailing one such as "abc@", splits into one part and is
        // returned unchanged.
        if (split.length == 1) {
            return email;
        }

        // Only the local part is masked; a local part "abcdef" becomes "ab****".
        return card(split[0]) + "@" + split[1];
    }

    /**
     * 将末尾字符替换为*
     */
    public static String card(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        if (cardNumber.length() <= 4) {
            return "****";
        }

        // Replaces the last four characters; "1234567890" becomes "123456****".
        return cardNumber.substring(0, cardNumber.length() - 4) + "****";
    }
}
