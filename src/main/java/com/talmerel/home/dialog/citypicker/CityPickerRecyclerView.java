/*
 * A RecyclerView that, for every touch event it handles, asks its ancestors not to intercept
 * touches, so that drags scroll the list instead of the layouts around it.
 */
package com.talmerel.home.dialog.citypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** 简 介: 解决 与父布局的滑动冲突*/
public class CityPickerRecyclerView extends RecyclerView {

    /** ===================================================构造方法=================================================== */

    public CityPickerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CityPickerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPickerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** ===================================================Override methods=================================================== */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The request is repeated on every event because ViewGroup clears the flag whenever a new
        // gesture starts with ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

}
