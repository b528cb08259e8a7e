package com.talmerel.arch.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;

/**
 * Adapter whose rows are QMUI swipe holders built from the root view of each binding from
 * bindView.
 */
public abstract class SwipeAdapter<E, B extends ViewBinding> extends BaseAdapter<E, B, QMUISwipeViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QMUISwipeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Swipe actions are cleared on every bind after the base click setup, so actions added
        // earlier do not carry over.
        holder.clearActions();
    }

    @NonNull
    @Override
    public QMUISwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QMUISwipeViewHolder(bindView(parent).getRoot());
    }

}
