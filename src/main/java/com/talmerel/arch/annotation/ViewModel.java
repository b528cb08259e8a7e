package com.talmerel.arch.annotation;

import com.talmerel.arch.model.BaseViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the BaseViewModel that PlugFragment creates for the annotated fragment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewModel {
    /**
     * Read at runtime, so the retention must stay RUNTIME; the class must extend BaseViewModel.
     */
    Class<? extends BaseViewModel> value();
}
