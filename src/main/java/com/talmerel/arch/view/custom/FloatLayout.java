/*
 * Thin subclass of QMUIFloatLayout that adds no behaviour of its own. Each constructor passes its
 * arguments straight to the matching super constructor, so the layout works from code and from
 * XML.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * 流式布局：子 View 按行排列，排满换行（QMUIFloatLayout）
 */
public class FloatLayout extends QMUIFloatLayout {

    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
