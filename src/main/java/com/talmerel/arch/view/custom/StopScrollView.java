/*
 * A NestedScrollView that ignores touches on itself, so users cannot drag it.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView 禁止滑动
 */
public class StopScrollView extends NestedScrollView {
    public StopScrollView(@NonNull Context context) {
        this(context, null);
    }

    public StopScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false without calling super means the view never handles a touch event it
     * receives, so no drag or fling starts from it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
