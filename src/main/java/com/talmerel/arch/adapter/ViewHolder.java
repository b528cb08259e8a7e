package com.talmerel.arch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder over a binding's root view; the binding object itself is not kept.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }
}
