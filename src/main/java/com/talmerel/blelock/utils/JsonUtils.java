/*
 * Serializes any object to JSON through one shared Gson instance that writes dates as yyyy-MM-dd
 * HH:mm:ss.
 */
package com.talmerel.blelock.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON工具类
 */
public class JsonUtils {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
