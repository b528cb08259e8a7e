/*
 * Checks a phone number only when one is given: null and empty values pass, so the field stays
 * optional unless it is also marked NotEmpty. A non-empty value must match the RegexUtils simple
 * mobile pattern, or ValidException is thrown.
 */
package com.talmerel.arch.net.valid.validator;

import com.talmerel.arch.net.valid.ValidException;
import com.blankj.utilcode.util.RegexUtils;

import org.apache.commons.lang3.StringUtils;

public class MobileValidator {

    public static void valid(Object object, String message) {
      CharSequence phone=  (CharSequence)object;
      if (StringUtils.isEmpty(phone)) {
        return;
      }

       boolean isPhone = RegexUtils.isMobileSimple(phone);

        if (!isPhone) {
            throw new ValidException(message);
        }
    }

}
