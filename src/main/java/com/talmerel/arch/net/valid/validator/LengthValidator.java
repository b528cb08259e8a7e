/*
 * Requires a CharSequence whose length lies between min and max inclusive, and null fails too;
 * with min 2 and max 4, "abc" passes, while "a" and "abcde" throw ValidException.
 */
package com.talmerel.arch.net.valid.validator;

import com.talmerel.arch.net.valid.ValidException;

/**
 * 字符串长度范围
 */
public class LengthValidator {

    public static void valid(int min, int max, Object object, String message) {
        CharSequence str = (CharSequence)object;
        if (str == null) {
            throw new ValidException(message);
        }

        int length = str.length();
        if (length < min || length > max) {
            throw new ValidException(message);
        }
    }

}
