/*
 * Runtime-retained marker for methods or types that carries an OperationTypeEnum, so it can be
 * read through reflection.
 */
package com.talmerel.blelock.lock;

import com.talmerel.blelock.lock.enums.OperationTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Operation {
    OperationTypeEnum value();

}
