/*
 * Throws ValidException with the given message unless the value, cast to CharSequence, matches the
 * RegexUtils email pattern; a value of another type fails the cast instead.
 */
package com.talmerel.arch.net.valid.validator;

import com.talmerel.arch.net.valid.ValidException;
import com.blankj.utilcode.util.RegexUtils;

public class EmailValidator {

    public static void valid(Object object, String message) {
      boolean isEmail = RegexUtils.isEmail(((CharSequence)object));
      if (!isEmail) {
        throw new ValidException(message);
      }
    }

}
