package com.talmerel.arch.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

/**
 * JSON工具类
 */
public class JsonUtils {

    /**
     * 将对象转为JSON字符串
     *
     * @param o Object
     * @return String
     */
    public static String toJson(Object o) {
        return getInstance().toJson(o);
    }

    /**
     * @param s     String
     * @param clazz Class
     * @param <T>   Class of T
     * @return T
     */
    public static <T> T parse(String s, Class<T> clazz) {
        return getInstance().fromJson(s, clazz);
    }

    /**
     * 获取类型带泛型的数据
     *
     * @param <T> Type token
     * @return T s
     */
    public static <T> T parse(String s, TypeToken<T> typeToken) {
        return getInstance().fromJson(s, typeToken.getType());
    }

    /**
     * 使用私有类内部初始一个类
     *
     * @return {@link Gson}
     */
    private static Gson getInstance() {
        return GsonHolder.instance;
    }

    /**
     * The holder class builds the shared Gson lazily, on first use, and the class loader makes
     * that thread-safe.
     */
    private static class GsonHolder {
        /**
         * serializeNulls writes null fields to JSON. LAZILY_PARSED_NUMBER keeps untyped numbers
         * from turning into Double, so 1 stays "1" and not 1.0.
         */
        private static final Gson instance = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                .serializeNulls()
                .create();
    }
}
