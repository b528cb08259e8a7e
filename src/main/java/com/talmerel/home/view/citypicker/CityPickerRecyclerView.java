/*
 * A RecyclerView that asks its parent on each touch event to stop intercepting touches, so the
 * list keeps the gesture instead of an enclosing scrolling container.
 */
package com.talmerel.home.view.citypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CityPickerRecyclerView extends RecyclerView {

    public CityPickerRecyclerView(Context context) {
        this(context, null);
    }

    public CityPickerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPickerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The request comes before super handles the event and repeats on every event, including
        // the first down event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
