/*
 * Runtime-retained annotation for types and annotation types that names a single ViewBinding
 * class, with the same shape as AdapterBinder.
 */
package com.dalbezo.arch.annotation;

import androidx.viewbinding.ViewBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能用法如 @{@link AdapterBinder}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface DialogBinder {
    Class<? extends ViewBinding> viewBinding();
}
