/*
 * Turns a request object into either a map or a query string, dropping null values in both cases.
 */
package com.talmerel.arch.utils;

import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class RetrofitUtils {

    public static final String GET_QUERY = "get_query_key";

    /**
     * 将对象作为Map并将空值移除
     *
     * @param object Object
     * @return {@link Map<String, Object> }
     */
    public static Map<String, Object> toMap(Object object) {

        Map<String, Object> values;

        // Round trip through the Gson in JsonUtils, which writes nulls and reads numbers back as
        // lazily parsed numbers, so an int field comes back as a Number rather than an Integer.
        values = JsonUtils.parse(JsonUtils.toJson(object), new TypeToken<Map<String, Object>>() {
        });

        Set<String> keys = values.keySet();

        // Iterates over a copy of the keys so entries can be removed from the map inside the loop.
        for (String key : keys.toArray(new String[]{})) {
            if (values.get(key) == null) {
                values.remove(key);
            }
        }

        return values;
    }

    /**
     * 将对象转为URL
     *
     * @param object Object
     * @return {@link String }
     */
    public static String toUrl(Object object) {

        // Only fields declared on the exact class are used, not inherited ones. Values are
        // converted with toString and URL-encoded as UTF-8.
        Field[] declaredFields = object.getClass().getDeclaredFields();

        // With no declared fields the result is an empty string, not a lone question mark.
        if (declaredFields.length == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder(declaredFields.length * 20);
        builder.append("?");
        Object value;

        for (Field field : declaredFields) {
            field.setAccessible(true);

            try {
                value = field.get(object);

                if (value != null) {
                    String encoded = URLEncoder.encode(String.valueOf(value), "UTF-8");
                    builder.append(field.getName());
                    builder.append("=");
                    builder.append(encoded);
                    builder.append("&");
                }

            } catch (IllegalAccessException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        // Drops the trailing ampersand; when every value is null only the question mark is left
        // and the result is "?". For fields a=1, b=null and c="x y" the result is ?a=1&c=x+y.
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();

    }
}
