package com.talmerel.arch.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Adapter whose holders wrap the root view of a binding that bindView inflates for each view type.
 */
public abstract class CommonAdapter<E, B extends ViewBinding> extends BaseAdapter<E, B, ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(bindView(parent));
    }

}
