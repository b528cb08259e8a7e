/*
 * Checks a value against RegexUtils' simple mobile-number pattern and throws ValidException on a
 * mismatch.
 */
package com.dalbezo.arch.net.valid.validator;

import com.blankj.utilcode.util.RegexUtils;
import com.dalbezo.arch.net.valid.ValidException;

import org.apache.commons.lang3.StringUtils;

public class MobileValidator {
    /**
     * 效验手机号path
     *
     * @param field      field
     * @param defMessage defMessage
     */
    public static void valid(Object field, String defMessage) {
        CharSequence value = (CharSequence) field;
        // Null or empty passes, so a blank number is allowed unless the field also carries
        // NotEmpty.
        if (StringUtils.isEmpty(value)) {
            return;
        }
        if (!RegexUtils.isMobileSimple(value)) {
            throw new ValidException(defMessage);
        }
    }
}
