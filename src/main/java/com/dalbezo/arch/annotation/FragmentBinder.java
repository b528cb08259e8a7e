/*
 * Runtime-retained annotation that pairs the annotated type with a list of ViewBinding classes and
 * a list of GPresenter classes.
 */
package com.dalbezo.arch.annotation;

import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.presenter.GPresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能用法如 @{@link AdapterBinder}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface FragmentBinder {
    // Arrays, so several classes may be listed or none at all.
    Class<? extends ViewBinding>[] viewBinding();

    Class<? extends GPresenter<?>>[] presenter();
}
