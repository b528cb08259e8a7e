/* Replacement for SmartRefreshHorizontal (not served): the served SmartRefreshLayout, loading more
 * when the user drags left past the end of its horizontally scrolling content. */
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    private float downX;
    private float downY;

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mEnableLoadMore && !isLoading()
                && mRefreshContent != null) {
            float dx = downX - e.getX();
            View content = mRefreshContent.getScrollableView();
            // A leftward drag of a sixth of the width with the content already at its right end.
            if (dx > getWidth() / 6f && dx > Math.abs(e.getY() - downY) && !content.canScrollHorizontally(1)) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
