/*
 * Rejects null and whatever ObjectUtils treats as empty, such as an empty string, collection or
 * array, by throwing ValidException with the given message.
 */
package com.talmerel.arch.net.valid.validator;

import com.talmerel.arch.net.valid.ValidException;
import com.blankj.utilcode.util.ObjectUtils;

public class NotEmptyValidator {

    public static void valid(Object object, String message) {
        boolean isEmpty = ObjectUtils.isEmpty(object);
        if (isEmpty) {
            throw new ValidException(message);
        }
    }

}
