/*
 * Throws ValidException with the given message when RegexUtils.isEmail rejects the value, which
 * must be a CharSequence.
 */
package com.dalbezo.arch.net.valid.validator;

import com.blankj.utilcode.util.RegexUtils;
import com.dalbezo.arch.net.valid.ValidException;

public class EmailValidator {
    /**
     * 效验email的格式
     *
     * @param field      field
     * @param defMessage defMessage
     */
    public static void valid(Object field, String defMessage) {
        if (!RegexUtils.isEmail((CharSequence) field)) {
            throw new ValidException(defMessage);
        }
    }
}
