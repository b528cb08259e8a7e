/*
 * A RecyclerView whose measured height can be capped through setMaxHeight.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    private Integer maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight != null) {
            // When set, this replaces the parent's height spec entirely with AT_MOST maxHeight
            // pixels. While unset, measuring is unchanged.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
