package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The pager of zoomable photos: a gesture with more than one finger is left to the photo (pinch to
 * zoom) instead of scrolling the list.
 */
public class PhotoRecycleView extends RecyclerView {

    public PhotoRecycleView(Context context) {
        super(context);
    }

    public PhotoRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A pinch goes to the photo, so a second finger never turns into a list scroll.
        if (e.getPointerCount() > 1) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
