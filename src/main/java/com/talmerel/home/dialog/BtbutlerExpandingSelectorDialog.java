/*
 * Base for selector popups opened from tab-like anchor views. Each show slides an indicator under
 * the anchor, marks that anchor selected and unmarks the previous one. The constructor installs an
 * internal dismiss listener on the parent. The overridden setOnDismissListener only stores the
 * caller's listener, which the internal one calls before unselecting the current anchor. Both
 * arrow drawables are built lazily and cached per dialog. Subclasses supply the indicator view.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.dialog.ExpandingSelectorDialog;

/**
 * 添加跟随箭头动画的弹窗
 **/

public abstract class BtbutlerExpandingSelectorDialog<B extends ViewBinding> extends ExpandingSelectorDialog<B> {

    /**
     * Anchor from the last show; it is kept after dismiss so the next show can compare against it.
     */
    private View selectedView;
    /**
     * Caller's listener is stored here rather than passed to the parent, so the internal listener
     * stays installed.
     */
    private PopupWindow.OnDismissListener onDismissListener;
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;

    public BtbutlerExpandingSelectorDialog(@NonNull Context context) {
        super(context);
        // Registered once through the helper, because this class's own setOnDismissListener only
        // stores its argument.
        superSetOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                if (selectedView != null) {
                    showUnSelected(selectedView);
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(@Nullable PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Reaches the parent's setter directly, bypassing the override above.
     */
    private void superSetOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * The returned view must already have layout params, because show assigns their width.
     */
    public abstract View getIndicator();

    @Override
    public void show(View anchor) {
        super.show(anchor);
        // The anchor's screen X becomes the indicator target. For example, an anchor at x 240 that
        // is 120 px wide gives a 120 px indicator animated to x 240 over 300 ms.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        final int x = location[0];
        getIndicator().getLayoutParams().width = anchor.getWidth();
        getIndicator().animate().x(x).setDuration(300).start();
        // Only a different previous anchor is unselected; showing again from the same anchor keeps
        // it selected.
        if (selectedView != null && selectedView != anchor) {
            showUnSelected(selectedView);
        }
        selectedView = anchor;
        showSelected(selectedView);
    }

    private void showSelected(View view) {
        // Only LinearLayout anchors are styled. Child 0 must be a TextView and child 1 an
        // ImageView, otherwise the casts throw ClassCastException.
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            layout.setBackgroundResource(R.drawable.bg_message_list_selected);
            ((TextView) layout.getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.main));
            ((ImageView) (layout.getChildAt(1))).setImageDrawable(getSelectedDrawable());
        }
    }

    private void showUnSelected(View view) {
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            layout.setBackgroundResource(R.drawable.bg_message_list_unselected);
            ((TextView) layout.getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
            ((ImageView) (layout.getChildAt(1))).setImageDrawable(getUnselectedDrawable());
        }
    }

    private Drawable getSelectedDrawable() {
        if (mSelectedDrawable == null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_arrow_bottom);
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            // The cast needs the mipmap to load as a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // 旋转180度,返回新的位图
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Wrapping the rotated copy in its own BitmapDrawable lets it take the main tint
            // separately from the unselected arrow.
            mSelectedDrawable = new BitmapDrawable(getContext().getResources(), newBitmap);
            mSelectedDrawable.setTint(ContextCompat.getColor(getContext(), R.color.main));
        }
        return mSelectedDrawable;
    }

    private Drawable getUnselectedDrawable() {
        if (mUnselectedDrawable == null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_arrow_bottom);
            // Uses the loaded resource drawable unrotated, tinted with the default text colour to
            // match showUnSelected.
            drawable.setTint(ContextCompat.getColor(getContext(), R.color.first_black));
            mUnselectedDrawable = drawable;
        }
        return mUnselectedDrawable;
    }

}
