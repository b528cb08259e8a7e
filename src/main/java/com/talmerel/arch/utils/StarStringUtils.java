package com.talmerel.arch.utils;

import android.text.TextUtils;

/**
 * 星号字符串工具类
 */
public class StarStringUtils {
    /**
     * 使手机号展示为带星号的手机号
     * 中间4位数字转为*
     *
     * @param mobile String mobile
     * @return 13800001111 -> 138****1111
     */
    public static String mobile(String mobile) {

        if (TextUtils.isEmpty(mobile)) {
            return "";
        }

        // Assumes at least 7 characters; a shorter string throws StringIndexOutOfBoundsException.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 使密码长度做截取
     *
     * @param password String
     * @return abcdefghijkl -> abcd****ijkl
     */
    public static String password(String password) {

        if (TextUtils.isEmpty(password)) {
            return "";
        }

        // Assumes at least 8 characters, or substring throws.
        return password.substring(0, 4) + "****" + password.substring(8);
    }

    /**
     * 使邮箱展示为带星号的邮箱
     * 只在@之前的部分的后四位做*展
     * 尾部同 "Card"方法
     * <p>
     * 如：user123456@example.com -> user12****@example.com
     *
     * @param email String email
     * @return user123456@example.com -> user12****@example.com
     */
    public static String email(String email) {

        if (TextUtils.isEmpty(email)) {
            return "";
        }

        // Only the first two parts are used, so anything after a second "@" is dropped. With no
        // "@", the email is returned unchanged.
        String[] split = email.split("@");

        if (split.length == 1) {
            return email;
        }

        return card(split[0]) + "@" + split[1];
    }

    /**
     * 将最后4位数修改为星号
     *
     * @param card String
     * @return 123456789012345678 -> 12345678901234****
     */
    public static String card(String card) {
        if (TextUtils.isEmpty(card)) {
            return "";
        }

        // With 4 characters or fewer, the whole value becomes "****", so the original length is
        // hidden.
        if (card.length() <= 4) {
            return "****";
        }

        return card.substring(0, card.length() - 4) + "****";
    }
}
