package com.dalbezo.arch.net.valid.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The text field's length must lie in [min, max] (a null value fails). Checked by BeanValidator on request beans
 * marked with Valid.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Length {
    /**
     * The defaults 0 and Integer.MAX_VALUE accept any length, so setting only min or only max
     * bounds just that side.
     */
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    /**
     * 错误提示
     */
    String message() default "";

    /**
     * Name of the string resource used as the message instead of {@link #message()}.
     */
    String stringId() default "";

    /**
     * Fields are checked in ascending order; fields without one come last.
     */
    int order() default 999;
}
