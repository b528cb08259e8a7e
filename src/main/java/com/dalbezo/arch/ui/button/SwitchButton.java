/*
 * Maps the swb_* attributes onto SwitchCompat's thumb and track drawables, tints and text. The
 * thumb margin works by wrapping the current thumb in an InsetDrawable, which insetThumb remembers
 * so a later call can unwrap it instead of nesting insets. The listener is also kept in a field,
 * so setCheckedNoEvent can detach it for one change and put it back.
 */
package com.dalbezo.arch.ui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.dalbezo.arch.R;

/**
 * 开关按钮 (AppCompat's switch): thumb and back colours, thumb margin, and checking without telling the listener;
 * configured by the swb_* attributes.
 */
public class SwitchButton extends SwitchCompat {
    /**
     * Mirrors the listener held by SwitchCompat and is kept current by the
     * setOnCheckedChangeListener override.
     */
    private OnCheckedChangeListener listener;
    private InsetDrawable insetThumb;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // A 0 default style falls back to AppCompat's switchStyle theme attribute.
        super(context, attrs, defStyleAttr == 0 ? androidx.appcompat.R.attr.switchStyle : defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0);
        // Drawables are set before the margin below, because setThumbMargin wraps whatever thumb
        // is current at that point.
        if (a.hasValue(R.styleable.SwitchButton_swb_thumbDrawable)) {
            setThumbDrawable(a.getDrawable(R.styleable.SwitchButton_swb_thumbDrawable));
        }
        if (a.hasValue(R.styleable.SwitchButton_swb_backDrawable)) {
            setTrackDrawable(a.getDrawable(R.styleable.SwitchButton_swb_backDrawable));
        }
        if (a.hasValue(R.styleable.SwitchButton_swb_tintColor)) {
            setTintColor(a.getColor(R.styleable.SwitchButton_swb_tintColor, 0));
        }
        if (a.hasValue(R.styleable.SwitchButton_swb_thumbColor)) {
            setThumbColor(a.getColorStateList(R.styleable.SwitchButton_swb_thumbColor));
        }
        // This and swb_tintColor both set the track tint, so when both are given this later one
        // wins.
        if (a.hasValue(R.styleable.SwitchButton_swb_backColor)) {
            setBackColor(a.getColorStateList(R.styleable.SwitchButton_swb_backColor));
        }
        // The shared margin is the fallback for each side: thumbMargin 4 px with thumbMarginLeft 8
        // px gives insets 8, 4, 4, 4.
        float margin = a.getDimension(R.styleable.SwitchButton_swb_thumbMargin, 0);
        setThumbMargin(a.getDimension(R.styleable.SwitchButton_swb_thumbMarginLeft, margin),
                a.getDimension(R.styleable.SwitchButton_swb_thumbMarginTop, margin),
                a.getDimension(R.styleable.SwitchButton_swb_thumbMarginRight, margin),
                a.getDimension(R.styleable.SwitchButton_swb_thumbMarginBottom, margin));
        if (a.hasValue(R.styleable.SwitchButton_swb_textOn) || a.hasValue(R.styleable.SwitchButton_swb_textOff)) {
            // An absent one of the pair is read as null.
            setTextOn(a.getString(R.styleable.SwitchButton_swb_textOn));
            setTextOff(a.getString(R.styleable.SwitchButton_swb_textOff));
            setShowText(true);
        }
        a.recycle();
    }

    public void setThumbColor(ColorStateList color) {
        setThumbTintList(color);
    }

    public void setBackColor(ColorStateList color) {
        setTrackTintList(color);
    }

    /**
     * The back colour while checked (light gray otherwise).
     */
    public void setTintColor(int color) {
        // The first matching state set wins and the empty set matches any state, so the checked
        // entry must come first.
        setBackColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{color, Color.LTGRAY}));
    }

    /**
     * Space between the thumb and the edges of the back, in pixels.
     */
    public void setThumbMargin(float left, float top, float right, float bottom) {
        Drawable thumb = getThumbDrawable();
        // Unwrapping the inset made last lets a second call replace the margins instead of adding
        // to them.
        if (thumb != null && thumb == insetThumb) {
            thumb = insetThumb.getDrawable();
        }
        if (thumb != null) {
            // Float margins are cut toward zero, so 2.7 px becomes 2.
            insetThumb = new InsetDrawable(thumb, (int) left, (int) top, (int) right, (int) bottom);
            setThumbDrawable(insetThumb);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Checks or unchecks without calling the listener.
     */
    public void setCheckedNoEvent(boolean checked) {
        // Detach, change, reattach: the listener field must hold the current listener or it would
        // be lost here.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * As {@link #setCheckedNoEvent(boolean)}, with the thumb moved at once instead of sliding.
     */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        setCheckedNoEvent(checked);
        // Must follow setChecked, as it finishes the thumb movement that setChecked began.
        jumpDrawablesToCurrentState();
    }
}
