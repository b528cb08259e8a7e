/*
 * Styles a QMUITopBarLayout title bar: title text, background colour with a matching status-bar
 * mode, left back buttons, right text or icon buttons and a bottom divider. It offers two styles
 * of use. The static methods take the bar on every call. The singleton from getInstance is bound
 * to one bar by init, and its setters return the same instance for chaining until release clears
 * the binding. Every right-side button is added under R.id.right_change_button, which is the id
 * getRightButton looks up.
 */
package com.talmerel.arch.utils;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.talmerel.arch.R;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Objects;

public class TitleHelper {

    /**
     * Bar bound by init and cleared by release; every instance method dereferences it, so init
     * must run first.
     */
    private QMUITopBarLayout topBarLayout;

    /**
     * Holder idiom: the instance is built on the first call, and JVM class initialization makes
     * that creation thread-safe.
     */
    public static TitleHelper getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final TitleHelper instance = new TitleHelper();
    }

    /**
     * After bolding the title, applies mainBackground, so the title turns white and the status bar
     * goes dark, replacing any earlier background choice.
     */
    public static void setTitle(QMUITopBarLayout topBarLayout, String title) {
        topBarLayout.setTitle(title);
        // Throws NullPointerException if the bar still has no title view after setTitle.
        Objects.requireNonNull(topBarLayout.getTitleView()).setTypeface(Typeface.DEFAULT_BOLD);
        mainBackground(topBarLayout);
    }


    /**
     * Same as the String overload, but title is a string resource id.
     */
    public static void setTitle(QMUITopBarLayout topBarLayout, int title) {
        topBarLayout.setTitle(title);
        Objects.requireNonNull(topBarLayout.getTitleView()).setTypeface(Typeface.DEFAULT_BOLD);
        mainBackground(topBarLayout);
    }

    /**
     * Unlike the static overloads, leaves the background alone; color is a colour resource id
     * resolved through ColorUtils.getColor.
     */
    public TitleHelper setTitle(String title, int color) {
        topBarLayout.setTitle(title);
        Objects.requireNonNull(topBarLayout.getTitleView()).setTypeface(Typeface.DEFAULT_BOLD);
        topBarLayout.getTitleView().setTextColor(ColorUtils.getColor(color));
        return this;
    }

    /**
     * Resolves the string resource first, then reuses the String overload.
     */
    public TitleHelper setTitle(int title, int color) {
        return setTitle(StringUtils.getString(title), color);
    }

    /**
     * White bar with a black title, and light status-bar mode on the activity returned by
     * SystemUtils.getActivity().
     */
    public static void writeBackground(QMUITopBarLayout topBarLayout) {
        topBarLayout.setBackgroundColor(ColorUtils.getColor(R.color.white));
        // The title view may not exist before a title is set; setting an empty title creates it,
        // so the setTextColor call below has a target.
        if (topBarLayout.getTitleView() == null) {
            topBarLayout.setTitle("");
        }
        topBarLayout.getTitleView().setTextColor(ColorUtils.getColor(R.color.black));
        QMUIStatusBarHelper.setStatusBarLightMode(SystemUtils.getActivity());
    }

    /**
     * Same as writeBackground, but the bar is transparent.
     */
    public static void nullBackground(QMUITopBarLayout topBarLayout) {
        topBarLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        if (topBarLayout.getTitleView() == null) {
            topBarLayout.setTitle("");
        }
        topBarLayout.getTitleView().setTextColor(ColorUtils.getColor(R.color.black));
        QMUIStatusBarHelper.setStatusBarLightMode(SystemUtils.getActivity());
    }


    /**
     * Main-colour bar with a white title and dark status-bar mode; the static setTitle overloads
     * end here.
     */
    public static void mainBackground(QMUITopBarLayout topBarLayout) {
        topBarLayout.setBackgroundColor(ColorUtils.getColor(R.color.main));
        if (topBarLayout.getTitleView() == null) {
            topBarLayout.setTitle("");
        }
        topBarLayout.getTitleView().setTextColor(ColorUtils.getColor(R.color.white));
        QMUIStatusBarHelper.setStatusBarDarkMode(SystemUtils.getActivity());
    }


    /**
     * Title colour is untouched; the caller chooses the status-bar mode to suit the background.
     */
    public TitleHelper setBackgroundColor(int color, boolean isLightMode) {
        topBarLayout.setBackgroundColor(ColorUtils.getColor(color));
        if (topBarLayout.getTitleView() == null) {
            topBarLayout.setTitle("");
        }
        if (isLightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(SystemUtils.getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(SystemUtils.getActivity());
        }
        return this;
    }

    /**
     * Tints the back icon with a colour resource; the listener is any OnClickListener, not only
     * the no-double-click kind.
     */
    public TitleHelper setBack(int color, View.OnClickListener listener) {
        QMUIAlphaImageButton backButton = topBarLayout.addLeftBackImageButton();
        backButton.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(color)));
        backButton.setOnClickListener(listener);
        return this;
    }


    /**
     * Leaves the back icon untinted, unlike showBlackBack, which tints it with R.color.content.
     */
    public static void showWhiteBack(QMUITopBarLayout topBarLayout, OnNoDoubleClickListener listener) {
        topBarLayout.addLeftBackImageButton().setOnClickListener(listener);
    }


    public static void showBlackBack(QMUITopBarLayout topBarLayout, OnNoDoubleClickListener listener) {
        QMUIAlphaImageButton backButton = topBarLayout.addLeftBackImageButton();
        backButton.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.content)));
        backButton.setOnClickListener(listener);
    }


    /**
     * Icon tinted white; it shares R.id.right_change_button with every other right-side button.
     */
    public static void showWriteRightIcon(QMUITopBarLayout topBarLayout, @DrawableRes int resId, OnNoDoubleClickListener listener) {
        QMUIAlphaImageButton rightButton = topBarLayout.addRightImageButton(resId, true, R.id.right_change_button);
        rightButton.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)));
        rightButton.setOnClickListener(listener);
    }


    public static void showBlackRightIcon(QMUITopBarLayout topBarLayout, @DrawableRes int resId, OnNoDoubleClickListener listener) {
        QMUIAlphaImageButton rightButton = topBarLayout.addRightImageButton(resId, true, R.id.right_change_button);
        rightButton.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.black)));
        rightButton.setOnClickListener(listener);
    }


    /**
     * Text button with a resource colour; returns the helper, while the static showRightText
     * returns the button itself.
     */
    public TitleHelper setRightText(String text, int color, View.OnClickListener listener) {
        Button rightButton = topBarLayout.addRightTextButton(text, R.id.right_change_button);
        rightButton.setTextColor(ColorUtils.getColor(color));
        rightButton.setOnClickListener(listener);
        return this;
    }


    public TitleHelper setRightText(int id, int color, View.OnClickListener listener) {
        return setRightText(StringUtils.getString(id), color, listener);
    }


    /**
     * Defaults the text colour to R.color.black.
     */
    public static void showRightText(QMUITopBarLayout topBarLayout, String text, OnNoDoubleClickListener listener) {
        showRightText(topBarLayout, text, R.color.black, listener);
    }


    /**
     * Returns the button so the caller can restyle it later.
     */
    public static Button showRightText(QMUITopBarLayout topBarLayout, String text, int color, View.OnClickListener listener) {
        Button rightButton = topBarLayout.addRightTextButton(text, R.id.right_change_button);
        rightButton.setTextColor(ColorUtils.getColor(color));
        rightButton.setOnClickListener(listener);
        return rightButton;
    }


    /**
     * Passes -1 as size, and the five-argument overload hands it unchanged to addRightImageButton.
     */
    public TitleHelper setRightIcon(int resId, int color, View.OnClickListener listener) {
        return setRightIcon(resId, color, -1, listener);
    }


    /**
     * An endMargin of 0 tells the full overload to leave the margin as it is.
     */
    public TitleHelper setRightIcon(int resId, int color, int size, View.OnClickListener listener) {
        return setRightIcon(resId, color, size, 0, listener);
    }


    public TitleHelper setRightIcon(@DrawableRes int resId, int color, int size, int endMargin, View.OnClickListener listener) {
        // size is used as both width and height.
        QMUIAlphaImageButton rightButton = topBarLayout.addRightImageButton(resId, true, R.id.right_change_button, size, size);
        rightButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rightButton.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(color)));
        rightButton.setOnClickListener(listener);
        // The cast requires the button's layout params to be RelativeLayout.LayoutParams; the
        // margin is written into that existing params object.
        if (endMargin != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
            layoutParams.setMarginEnd(endMargin);
        }
        return this;
    }


    /**
     * Looks the button up by the shared right-button id.
     */
    public static Button getRightButton(QMUITopBarLayout topBarLayout) {
        return topBarLayout.findViewById(R.id.right_change_button);
    }


    /**
     * Rounds to whole pixels, e.g. 1.5 becomes 2 and 0.4 becomes 0.
     */
    public TitleHelper setBottomDivider(float height, int color) {
        return setBottomDivider(Math.round(height), color);
    }


    public TitleHelper setBottomDivider(int height, int color) {
        // Both leading arguments are 0; height and the resolved colour set the divider.
        topBarLayout.onlyShowBottomDivider(0, 0, height, ColorUtils.getColor(color));
        return this;
    }

    /**
     * Thickness is R.dimen.divider_dp converted to pixels by getDimension and rounded, coloured
     * with R.color.divider.
     */
    public static void showBottomDivider(QMUITopBarLayout topBarLayout) {
        topBarLayout.onlyShowBottomDivider(0, 0,
                Math.round(topBarLayout.getResources().getDimension(R.dimen.divider_dp)), ColorUtils.getColor(R.color.divider));
    }


    /**
     * The singleton is shared, so a later init replaces the bar for every caller holding the
     * helper.
     */
    public TitleHelper init(QMUITopBarLayout topBarLayout) {
        this.topBarLayout = topBarLayout;
        return this;
    }


    /**
     * Drops the view reference so the static singleton does not keep the bar, and through it its
     * context, alive.
     */
    public void release() {
        this.topBarLayout = null;
    }
}
