package com.talmerel.arch.utils;

import android.text.TextUtils;

/**
 * MAC相关工具类
 */
public class MacUtils {

    /**
     * 每隔两个字符添加一个冒号
     *
     * @param mac e.g. 001122AABBCC
     * @return e.g. 00:11:22:AA:BB:CC
     */
    public static String addColon(String mac) {

        if (TextUtils.isEmpty(mac)) {
            return "";
        }

        // Any input that already holds a colon is returned unchanged, even if it is malformed.
        if (mac.contains(":")) {
            return mac;
        }

        // Puts a colon before each pair and then drops the leading one. An odd final character is
        // left without a colon.
        return mac.replaceAll("(.{2})", ":$1").substring(1);
    }

    /**
     * 判断字符串是否为 MAC 地址
     *
     * @param mac MAC 字符串
     * @return 是 MAC 返回 true，反之返回 false
     */
    public static boolean isMac(String mac) {

        if (TextUtils.isEmpty(mac)) {
            return false;
        }

        // Only the colon-separated six-pair form passes; dashes or bare hex fail.
        return mac.matches("([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}");
    }
}
