/*
 * Reads the riv_* attributes and applies them through QMUIRadiusImageView's setters once, in the
 * constructor. Each read falls back to the matching getter, so an absent attribute leaves the
 * value the superclass constructor set. The shorter constructors pass a null attribute set and a 0
 * default style into the full one.
 */
package com.dalbezo.arch.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dalbezo.arch.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * QMUI's rounded image view, configured by the riv_* attributes.
 */
public class RadiusImageView extends QMUIRadiusImageView {
    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing defStyleAttr lets a style supply riv_* values as well as the XML.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        setBorderWidth(array.getDimensionPixelSize(R.styleable.RadiusImageView_riv_border_width, getBorderWidth()));
        setBorderColor(array.getColor(R.styleable.RadiusImageView_riv_border_color, getBorderColor()));
        setSelectedBorderWidth(array.getDimensionPixelSize(R.styleable.RadiusImageView_riv_selected_border_width, getSelectedBorderWidth()));
        setSelectedBorderColor(array.getColor(R.styleable.RadiusImageView_riv_selected_border_color, getSelectedBorderColor()));
        setSelectedMaskColor(array.getColor(R.styleable.RadiusImageView_riv_selected_mask_color, getSelectedMaskColor()));
        setTouchSelectModeEnabled(array.getBoolean(R.styleable.RadiusImageView_riv_is_touch_select_mode_enabled, isTouchSelectModeEnabled()));
        setCircle(array.getBoolean(R.styleable.RadiusImageView_riv_is_circle, isCircle()));
        setOval(array.getBoolean(R.styleable.RadiusImageView_riv_is_oval, isOval()));
        setCornerRadius(array.getDimensionPixelSize(R.styleable.RadiusImageView_riv_corner_radius, getCornerRadius()));
        // Recycled only after the last read; the array must not be used after this.
        array.recycle();
    }
}
