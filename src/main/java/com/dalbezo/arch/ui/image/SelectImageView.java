/*
 * An image view that shows a selected or unselected look, either by tinting one image with two
 * colors or by swapping two drawables. Which way is chosen by an XML attribute read once when the
 * view is built. Sizing is passed through LayoutHelper, which is created in initAttrs during
 * construction so it exists before the first measure. In circle mode the view is forced square and
 * the helper gets the radius.
 */
package com.dalbezo.arch.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalbezo.arch.R;
import com.dalbezo.arch.ui.helper.LayoutHelper;

public class SelectImageView extends AppCompatImageView {
    private final boolean mIsTouch;
    private int normalColor;
    private int selectedColor;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    /**
     * Both flags are set once in initAttrs and fix the mode for the life of the view;
     * setSelectedStyle and onMeasure unbox them.
     */
    private Boolean isCircle;
    private Boolean isTint;
    private LayoutHelper mLayoutHelper;

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsTouch = false;
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        mLayoutHelper = new LayoutHelper(context, attrs, defStyleAttr, this);
        // Every read below must come before recycle, which releases the array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectImageView, defStyleAttr, 0);
        isCircle = array.getBoolean(R.styleable.SelectImageView_siv_is_circle, false);
        isTint = array.getBoolean(R.styleable.SelectImageView_siv_is_tint, false);
        // Tint mode keeps only the two colors (default 0) and android:src, so both drawables stay
        // null.
        if (isTint) {
            normalColor = array.getColor(R.styleable.SelectImageView_siv_normal_color, 0);
            selectedColor = array.getColor(R.styleable.SelectImageView_siv_selected_color, 0);
            setImageResource(array.getResourceId(R.styleable.SelectImageView_android_src, 0));
        } else {
            normalDrawable = array.getDrawable(R.styleable.SelectImageView_siv_normal_src);
            selectedDrawable = array.getDrawable(R.styleable.SelectImageView_siv_selected_src);
        }
        // Applies the initial look directly, so the view's own selected flag stays at its default.
        setSelectedStyle(array.getBoolean(R.styleable.SelectImageView_siv_selected, false));
        array.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        // Super runs first so the view's selected state is updated before the image or filter
        // changes.
        super.setSelected(selected);
        setSelectedStyle(selected);
    }

    private void setSelectedStyle(boolean selected) {
        if (selected) {
            if (isTint) {
                setColorFilter(selectedColor);
            } else {
                // If the attribute was absent, this drawable is null.
                setImageDrawable(selectedDrawable);
            }
        } else {
            if (isTint) {
                setColorFilter(normalColor);
            } else {
                setImageDrawable(normalDrawable);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int handleWidthSpec = mLayoutHelper.getMeasuredWidthSpec(widthMeasureSpec);
        int handleHeightSpec = mLayoutHelper.getMeasuredHeightSpec(heightMeasureSpec);
        super.onMeasure(handleWidthSpec, handleHeightSpec);
        int measuredWidth = mLayoutHelper.handleMiniWidth(handleWidthSpec, getMeasuredWidth());
        int measuredHeight = mLayoutHelper.handleMiniHeight(handleHeightSpec, getMeasuredHeight());
        // Measure again only when the helper adjusted a spec to meet a minimum size.
        if (handleWidthSpec != measuredWidth || handleHeightSpec != measuredHeight) {
            super.onMeasure(measuredWidth, measuredHeight);
        }
        if (isCircle) {
            // Force a square size so the view can be drawn as a circle.
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            int radius = width / 2;
            // For 200x120, square is 120, radius 60, and the view is re-measured at exactly
            // 120x120.
            if (height != width) {
                int square = Math.min(height, width);
                radius = square / 2;
                int squareSpec = View.MeasureSpec.makeMeasureSpec(square, View.MeasureSpec.EXACTLY);
                super.onMeasure(squareSpec, squareSpec);
            }
            // Also reached for an already square view, e.g. 100x100 gives radius 50.
            mLayoutHelper.setRadius(radius);
        }
    }
}
