/* Replacement for DslTabLayout (not served): a horizontal tab strip whose children are the tabs.
 * Tapping a tab selects it (text colour and an indicator bar mark it) and reports the change through
 * DslTabLayoutConfig's onSelectIndexChange; the strip scrolls sideways when the tabs are wider than it. */
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tab text switches between two fixed greys, and the selected tab gets a fixed bar, a third of its
 * width and 3dp high, in the darker grey; the library takes these colours and the indicator's
 * style from its tab_ layout attributes instead.
 */
public class DslTabLayout extends ViewGroup {
    private static final int SELECT_COLOR = 0xFF333333;
    private static final int DESELECT_COLOR = 0xFF999999;

    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private int currentIndex = -1;
    private int contentWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECT_COLOR);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public void configTabLayoutConfig(Function1<DslTabLayoutConfig, Unit> config) {
        config.invoke(tabLayoutConfig);
    }

    public int getCurrentItemIndex() {
        return currentIndex < getChildCount() ? currentIndex : -1;
    }

    /**
     * Selects the tab at index; with notify the config's onSelectIndexChange is called
     * (reselect is true when the tab was already selected).
     */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int from = currentIndex;
        currentIndex = index;
        updateTabs();
        if (notify && tabLayoutConfig.getOnSelectIndexChange() != null) {
            tabLayoutConfig.getOnSelectIndexChange().invoke(from, Collections.singletonList(index), from == index, fromUser);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == currentIndex);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentIndex ? SELECT_COLOR : DESELECT_COLOR);
            }
        }
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
        if (currentIndex < 0 || currentIndex >= getChildCount()) {
            currentIndex = 0;
        }
        updateTabs();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(width / getChildCount(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            contentWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            int top = (getHeight() - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentIndex >= 0 && currentIndex < getChildCount()) {
            View tab = getChildAt(currentIndex);
            float barWidth = tab.getWidth() / 3f;
            float barHeight = 3 * getResources().getDisplayMetrics().density;
            float left = tab.getLeft() + (tab.getWidth() - barWidth) / 2;
            canvas.drawRect(left, getHeight() - barHeight, left + barWidth, getHeight(), indicatorPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop
                && contentWidth > getWidth()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentWidth - getWidth());
            int x = (int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX()));
            scrollTo(x, 0);
        }
        lastX = ev.getX();
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
