/*
 * Holder whose item view is the given binding's root view.
 */
package com.dalbezo.arch.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull ViewBinding viewBinding) {
        super(viewBinding.getRoot());
    }
}
