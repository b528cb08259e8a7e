package com.dalbezo.arch.net.valid.validator;

import com.dalbezo.arch.net.valid.ValidException;

public class LengthValidator {
    /**
     * 效验字段的长度
     *
     * @param min      min
     * @param max      max
     * @param field    field
     * @param errorStr errorStr
     */
    public static void valid(int min, int max, Object field, String errorStr) {
        // A null value fails here, so Length also implies that the field is required.
        CharSequence value = (CharSequence) field;
        if (null == value) {
            throw new ValidException(errorStr);
        }
        int length = value.length();
        // Both bounds are inclusive; for example min 2 and max 4 accept lengths 2, 3 and 4.
        if (length < min || length > max) {
            throw new ValidException(errorStr);
        }
    }
}
