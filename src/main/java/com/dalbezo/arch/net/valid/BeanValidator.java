/*
 * Checks the annotated fields of a bean by reflection and throws ValidException at the first rule
 * that fails. valid reads every declared field of a class marked Valid, in FieldOrder order. For
 * each field it first recurses into the value, or into each element of a List value, and then
 * applies the NotEmpty, Length, Email and Mobile annotations on that field. A failure message
 * comes from the string resource named by stringId if one is given, otherwise from message, and
 * otherwise from DefaultMessage.
 */
package com.dalbezo.arch.net.valid;

import android.text.TextUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.net.valid.constraints.Email;
import com.dalbezo.arch.net.valid.constraints.Length;
import com.dalbezo.arch.net.valid.constraints.Mobile;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;
import com.dalbezo.arch.net.valid.validator.EmailValidator;
import com.dalbezo.arch.net.valid.validator.LengthValidator;
import com.dalbezo.arch.net.valid.validator.MobileValidator;
import com.dalbezo.arch.net.valid.validator.NotEmptyValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class BeanValidator {

    /**
     * Uses the holder idiom, so the single instance is created on first use, and class
     * initialization makes that creation thread-safe.
     */
    public static BeanValidator getInstance() {
        return BeanValidator.InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final BeanValidator instance = new BeanValidator();
    }

    /**
     * setAccessible allows private fields to be read; an access failure yields null, which then
     * fails NotEmpty and Length.
     */
    private Object getValue(Object bean, Field field) {
        try {
            field.setAccessible(true);
            return field.get(bean);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private String getMessage(String message, String stringName) {
        // When stringId is non-empty, message is ignored and the string resource with that name is
        // looked up; otherwise message is returned unchanged.
        return TextUtils.isEmpty(stringName) ? message : StringUtils.getString(ResourceUtils.getStringIdByName(stringName));
    }


    public void valid(Object o) {
        // o must not be null; getDeclaredFields sees only fields declared on this class, not
        // inherited ones.
        Class<?> clazz = o.getClass();
        Valid valid = clazz.getAnnotation(Valid.class);
        if (valid == null) {
            return;
        }
        Field[] fields = clazz.getDeclaredFields();
        if (fields.length == 0) {
            return;
        }
        int len = fields.length;
        FieldOrder[] fieldOrders = new FieldOrder[len];
        for (int i = 0; i < fields.length; i++) {
            fieldOrders[i] = new FieldOrder(fields[i]);
        }
        // Sorts ascending by order; for example, orders 1, 2 and 999 put an unordered field last,
        // so its error is reported only if the earlier fields pass.
        Arrays.sort(fieldOrders, (a, b) -> {
            Integer as = a.getOrder();
            Integer bs = b.getOrder();
            return (as == null ? 0 : as) - (bs == null ? 0 : bs);
        });
        for (int i = 0; i < len; i++) {
            Field field = fieldOrders[i].getField();
            Object value = getValue(o, field);
            // Nested beans are validated before this field's own rules; values whose class lacks
            // Valid, such as strings, return at once.
            if (value != null) {
                if (value instanceof List) {
                    for (Object obj : (List<?>) value) {
                        valid(obj);
                    }
                } else {
                    valid(value);
                }
            }
            Annotation[] annotations = field.getDeclaredAnnotations();
            // Annotations are checked in declaration order, and checking stops at the first
            // ValidException.
            for (Annotation annotation : annotations) {
                if (annotation instanceof NotEmpty) {
                    NotEmpty me = ((NotEmpty) annotation);
                    String message = getMessage(me.message(), me.stringId());
                    if (TextUtils.isEmpty(message)) {
                        // For a field named phone, this gives "phone不能为空".
                        message = DefaultMessage.notEmpty(field.getName());
                    }
                    NotEmptyValidator.valid(value, message);
                } else if (annotation instanceof Length) {
                    Length length = (Length) annotation;
                    String message = getMessage(length.message(), length.stringId());
                    if (TextUtils.isEmpty(message)) {
                        message = DefaultMessage.length(length.min(), length.max(), field.getName());
                    }
                    LengthValidator.valid(length.min(), length.max(), value, message);
                } else if (annotation instanceof Email) {
                    Email email = (Email) annotation;
                    String message = getMessage(email.message(), email.stringId());
                    if (TextUtils.isEmpty(message)) {
                        message = DefaultMessage.email();
                    }
                    EmailValidator.valid(value, message);
                } else if (annotation instanceof Mobile) {
                    Mobile mobile = (Mobile) annotation;
                    String message = getMessage(mobile.message(), mobile.stringId());
                    if (TextUtils.isEmpty(message)) {
                        message = DefaultMessage.mobile();
                    }
                    MobileValidator.valid(value, message);
                }
            }
        }
    }
}
