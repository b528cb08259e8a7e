/*
 * Throws ValidException with the given text when ObjectUtils.isEmpty reports the value as null or
 * empty, such as an empty string or collection.
 */
package com.dalbezo.arch.net.valid.validator;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalbezo.arch.net.valid.ValidException;

public class NotEmptyValidator {
    /**
     * 效验字段为空与null
     *
     * @param field field
     */
    public static void valid(Object field, String defString) {
        if (ObjectUtils.isEmpty(field)) {
            throw new ValidException(defString);
        }
    }
}
