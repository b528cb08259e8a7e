/*
 * Marks a class at runtime so BeanValidator checks its fields; unmarked classes are skipped.
 */
package com.dalbezo.arch.net.valid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Valid {
}
