/*
 * Lets the owner view's XML set QMUI layout helper options. After the superclass constructor has
 * read its own attributes, each lh_* value is read here and handed to the matching setter. Some
 * reads fall back to the value already in place and others to 0 or false, so an absent attribute
 * either keeps or overwrites the superclass's setting, depending on the line.
 */
package com.dalbezo.arch.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dalbezo.arch.R;
import com.qmuiteam.qmui.layout.QMUILayoutHelper;

/**
 * QMUI's layout helper (min/max size, radius, border, dividers, shadow of its owner view), configured by the lh_*
 * attributes.
 */
public class LayoutHelper extends QMUILayoutHelper {

    /**
     * Takes the owning view's own attrs and defStyleAttr, so the lh_* values sit in that view's
     * XML or style.
     */
    public LayoutHelper(Context context, AttributeSet attrs, int defStyleAttr, View owner) {
        super(context, attrs, defStyleAttr, owner);
        // Passing defStyleAttr lets a style or theme supply lh_* values too.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutHelper, defStyleAttr, 0);
        // Radius side and radius keep the current value when absent.
        setHideRadiusSide(a.getInt(R.styleable.LayoutHelper_lh_hideRadiusSide, getHideRadiusSide()));
        setRadius(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_radius, getRadius()));
        // These three default to 0, replacing whatever the superclass constructor set.
        setBorderColor(a.getColor(R.styleable.LayoutHelper_lh_borderColor, 0));
        setBorderWidth(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_borderWidth, 0));
        setOuterNormalColor(a.getColor(R.styleable.LayoutHelper_lh_outerNormalColor, 0));
        // Horizontal dividers take left inset, right inset, height and colour; the vertical ones
        // below take top inset, bottom inset, width and colour.
        updateTopDivider(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_topDividerInsetLeft, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_topDividerInsetRight, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_topDividerHeight, 0),
                a.getColor(R.styleable.LayoutHelper_lh_topDividerColor, 0));
        updateBottomDivider(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_bottomDividerInsetLeft, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_bottomDividerInsetRight, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_bottomDividerHeight, 0),
                a.getColor(R.styleable.LayoutHelper_lh_bottomDividerColor, 0));
        updateLeftDivider(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_leftDividerInsetTop, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_leftDividerInsetBottom, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_leftDividerWidth, 0),
                a.getColor(R.styleable.LayoutHelper_lh_leftDividerColor, 0));
        updateRightDivider(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_rightDividerInsetTop, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_rightDividerInsetBottom, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_rightDividerWidth, 0),
                a.getColor(R.styleable.LayoutHelper_lh_rightDividerColor, 0));
        // Order is left, top, right, bottom.
        setOutlineInset(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_outlineInsetLeft, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_outlineInsetTop, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_outlineInsetRight, 0),
                a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_outlineInsetBottom, 0));
        setOutlineExcludePadding(a.getBoolean(R.styleable.LayoutHelper_lh_outlineExcludePadding, false));
        // Set only when given, leaving the superclass's choice otherwise.
        if (a.hasValue(R.styleable.LayoutHelper_lh_showBorderOnlyBeforeL)) {
            setShowBorderOnlyBeforeL(a.getBoolean(R.styleable.LayoutHelper_lh_showBorderOnlyBeforeL, false));
        }
        // The theme elevation takes precedence, and lh_shadowElevation is then not read.
        if (a.getBoolean(R.styleable.LayoutHelper_lh_useThemeGeneralShadowElevation, false)) {
            setUseThemeGeneralShadowElevation();
        } else {
            setShadowElevation(a.getDimensionPixelSize(R.styleable.LayoutHelper_lh_shadowElevation, getShadowElevation()));
        }
        // Read after the elevation, falling back to the current alpha.
        setShadowAlpha(a.getFloat(R.styleable.LayoutHelper_lh_shadowAlpha, getShadowAlpha()));
        a.recycle();
    }
}
