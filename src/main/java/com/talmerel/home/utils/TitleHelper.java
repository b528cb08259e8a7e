/*
 * Gathers null-tolerant Toolbar helpers: each Toolbar method does nothing when given null. It also
 * has one QMUITopBarLayout helper that switches to a white bar with black title and a light status
 * bar.
 */
package com.talmerel.home.utils;

import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.R;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TitleHelper {

    public static void setTitle(Toolbar toolbar, String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }

    }

    public static void setTitle(Toolbar toolbar, int titleId) {
        if (toolbar != null) {
            toolbar.setTitle(titleId);
        }

    }

    public static void showWhiteBack(Toolbar toolbar, OnNoDoubleClickListener listener) {
        if (toolbar != null) {
            // The back icon comes from the arch module's resources, not this module's.
            toolbar.setNavigationIcon(R.drawable.ic_title_bar_back);
            toolbar.setNavigationOnClickListener(listener);
        }

    }

    public static Button showRightText(Toolbar toolbar, String title, @ColorInt int textColor, OnNoDoubleClickListener listener) {
        if (toolbar != null) {
            Button button = new Button(toolbar.getContext());
            button.setText(title);
            button.setTextColor(textColor);
            button.setOnClickListener(listener);
            // The button is added after the toolbar's existing children; null is returned when
            // there is no toolbar.
            toolbar.addView(button);
            return button;
        }
        return null;
    }

    public static void mainBackground(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(toolbar.getContext().getResources().getColor(com.talmerel.home.R.color.main));
        }

    }

    public static void showWriteRightIcon(Toolbar toolbar, @DrawableRes int iconRes, OnNoDoubleClickListener listener) {
        if (toolbar != null) {
            // Uses the navigation slot, the same one showWhiteBack uses, so calling both keeps
            // only the later icon and listener.
            toolbar.setNavigationIcon(iconRes);
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    public static void writeBackground(QMUITopBarLayout toolbar) {
        toolbar.setBackgroundColor(ColorUtils.getColor(com.talmerel.home.R.color.white));

        if (toolbar.getTitleView() == null) {
            // Setting an empty title gives the bar a title view, so the getTitleView() call below
            // has a view to color.
            toolbar.setTitle("");
        }

        toolbar.getTitleView().setTextColor(ColorUtils.getColor(com.talmerel.home.R.color.black));

        // Applies light status-bar mode to the activity from SystemUtils.getActivity, which is not
        // necessarily the one hosting this bar.
        QMUIStatusBarHelper.setStatusBarLightMode(SystemUtils.getActivity());
    }

}
