package com.talmerel.arch.utils;

import com.blankj.utilcode.util.Utils;

/**
 * String 的工具类, 示例：
 * <br/>
 * <br/>example1:placeholder with String<br/>
 * StringFormat.merge(%s is %s, "Lucy", "Woman") -> Lucy is Woman<br/>
 * <br/>example2:placeholder with int<br/>
 * StringFormat.merge(there are %d weeks in %d years, 52, 365) -> there are 52 weeks in 365 years<br>
 * <br/>
 * <br/>example3:placeholder with int<br/>
 * <br/>there are %s %s in this DNA string, 4000, "bases" -> there are  4000 bases  in this DNA string<br/>
 */
public class StringFormat {

    /**
     * example: StringFormat.merge("%s ; %s ; %s ; ", "1", "2", "3");
     *
     * @param format String
     * @param objs   Object objs
     * @return String
     */
    public static String merge(String format, Object... objs) {

        Object[] newObj = new Object[objs.length];

        for (int i = 0; i < objs.length; i++) {
            Object obj = objs[i];

            if (obj == null && obj instanceof String) {
                newObj[i] = "";
                continue;
            }

            newObj[i] = obj;
        }

        return String.format(format, newObj);
    }

    /**
     * The format is a string resource id, resolved through the application context.
     */
    public static String merge(int format, Object... objs) {

        Object[] newObj = new Object[objs.length];

        for (int i = 0; i < objs.length; i++) {
            Object obj = objs[i];

            if (obj == null && obj instanceof String) {
                newObj[i] = "";
                continue;
            }

            newObj[i] = obj;
        }

        return String.format(Utils.getApp().getString(format), newObj);
    }
}
