package com.talmerel.arch.annotation;

import androidx.viewbinding.ViewBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the ViewBinding that PlugFragment inflates for the annotated fragment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewBind {
    /**
     * Read at runtime, so the retention must stay RUNTIME; the class must implement ViewBinding.
     */
    Class<? extends ViewBinding> value();
}
