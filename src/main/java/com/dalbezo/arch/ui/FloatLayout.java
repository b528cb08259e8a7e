/*
 * Reads spacing, gravity and size limits from the view's XML attributes once, at construction, and
 * passes them to the QMUI flow layout's setters. The two shorter constructors funnel into the
 * three-argument one.
 */
package com.dalbezo.arch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dalbezo.arch.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * 流式布局 (QMUI's), configured by android:gravity, android:maxLines and the fl_* attributes.
 */
public class FloatLayout extends QMUIFloatLayout {
    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FloatLayout);
        // An absent spacing attribute sets 0 px.
        setChildHorizontalSpacing(array.getDimensionPixelSize(R.styleable.FloatLayout_fl_childHorizontalSpacing, 0));
        setChildVerticalSpacing(array.getDimensionPixelSize(R.styleable.FloatLayout_fl_childVerticalSpacing, 0));
        // Falls back to the current gravity, so an absent attribute keeps the superclass's value.
        setGravity(array.getInt(R.styleable.FloatLayout_android_gravity, getGravity()));
        // Each limit switches the layout to limiting by it, so only a given one is set.
        if (array.hasValue(R.styleable.FloatLayout_android_maxLines)) {
            setMaxLines(array.getInt(R.styleable.FloatLayout_android_maxLines, 0));
        }
        if (array.hasValue(R.styleable.FloatLayout_fl_maxNumber)) {
            setMaxNumber(array.getInt(R.styleable.FloatLayout_fl_maxNumber, 0));
        }
        // Recycling returns the array to the pool, so it must come after the last read.
        array.recycle();
    }
}
