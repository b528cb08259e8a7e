/*
 * A ConstraintLayout overlay that switches between a loading panel and an empty-state panel with
 * text, an icon and an optional button. show makes the view visible and swaps the panels through
 * post, while hide only sets it GONE and keeps the last panel. The setEmpty overloads all end in
 * the three-argument version, and setOnEmptyClickListener reveals the button. Because it is
 * clickable, it takes taps that would otherwise reach views behind it.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talmerel.arch.databinding.ViewEmptyBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyView extends ConstraintLayout {
    /**
     * layoutType starts at 0, which matches neither constant, so the first show of either type
     * always swaps the panels.
     */
    public static final int LAYOUT_LOADING = 1;
    public static final int LAYOUT_EMPTY = 2;

    @IntDef({LAYOUT_LOADING, LAYOUT_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    private int layoutType;
    private ViewEmptyBinding bind;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        bind = ViewEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setClickable(true);
    }

    public void show(@LayoutType int layoutType) {
        // Visibility is restored before the early return, so calling show again with the same type
        // after hide brings back the last panel.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // Asking for the same type again skips the panel swap.
        if (layoutType == this.layoutType) {
            return;
        } else {
            this.layoutType = layoutType;
        }
        if (layoutType == LAYOUT_LOADING) {
            // The swap is posted to the view's message queue, so it happens after the current
            // work; several quick calls are applied in order.
            post(() -> {
                bind.llLoading.setVisibility(View.VISIBLE);
                bind.llEmpty.setVisibility(View.GONE);
            });
        } else if (layoutType == LAYOUT_EMPTY) {
            post(() -> {
                bind.llLoading.setVisibility(View.GONE);
                bind.llEmpty.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        // The inflated root is colored too, so its own background does not cover this color.
        bind.getRoot().setBackgroundColor(color);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setEmpty(String emptyString, @DrawableRes Integer drawableRes) {
        setEmpty(emptyString, drawableRes, null);
    }

    public void setEmpty(String emptyString) {
        setEmpty(emptyString, null, null);
    }

    /**
     * Boxing selects the Integer overload below, which loads the string and leaves the icon as it
     * is.
     */
    public void setEmpty(@StringRes int stringRes) {
        setEmpty(stringRes, null);
    }

    public void setEmpty(String emptyString, @DrawableRes @Nullable Integer drawableRes, @ColorRes @Nullable Integer iconTint) {
        bind.tvEmpty.setText(emptyString);
        // A null icon or tint leaves the previous one in place.
        if (drawableRes != null) {
            bind.ivEmpty.setImageResource(drawableRes);
        }
        if (iconTint != null) {
            bind.ivEmpty.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), iconTint)));
        }
    }

    public void setEmpty(@StringRes Integer stringRes, @DrawableRes @Nullable Integer drawableRes) {
        setEmpty(getContext().getString(stringRes), drawableRes);
    }

    public void setOnEmptyClickListener(OnClickListener onEmptyClickListener) {
        setOnEmptyClickListener(null, onEmptyClickListener);
    }

    public void setOnEmptyClickListener(@Nullable String btnText, OnClickListener onEmptyClickListener) {
        if (btnText != null) {
            bind.btnEmpty.setText(btnText);
        }
        // The button is shown on every call; a null btnText keeps its previous label.
        bind.btnEmpty.setVisibility(View.VISIBLE);
        bind.btnEmpty.setOnClickListener(onEmptyClickListener);
    }
}
