/*
 * Runtime-retained annotation, placeable on types and on other annotations, that names exactly one
 * ViewBinding class; reflection can read it.
 */
package com.dalbezo.arch.annotation;

import androidx.viewbinding.ViewBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 使用注解来映射实体类与Adapter
 * 使该实体类只能与注解的Adapter配套使用
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface AdapterBinder {
    Class<? extends ViewBinding> viewBinding();
}
