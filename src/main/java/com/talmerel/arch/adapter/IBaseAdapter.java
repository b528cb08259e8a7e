package com.talmerel.arch.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Builds a new row binding inflated for the given parent.
 */
public interface IBaseAdapter<B extends ViewBinding> {

    B bindView(ViewGroup parent);
}
