/*
 * Styles a TitleBar with a centred 16-size bold title on a transparent background. The two presets
 * differ only in title color, and each returns the same TitleBar for chaining.
 */
package com.talmerel.home.utils;

import android.view.Gravity;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.TitleBar;

public class TitleBarUtils {

    public static TitleBar commonStyle(TitleBar titleBar) {
        // setTitleColor receives the color resource id, while setBackgroundColor below receives a
        // resolved color value.
        titleBar.setTitleColor(R.color.black);
        titleBar.setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleBar.setTitleSize(16);
        titleBar.setTitleBold(true);
        titleBar.setBackgroundColor(titleBar.getResources().getColor(R.color.transparent));
        return titleBar;
    }

    public static TitleBar whiteTextStyle(TitleBar titleBar) {
        titleBar.setTitleColor(R.color.white);
        titleBar.setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleBar.setTitleSize(16);
        titleBar.setTitleBold(true);
        titleBar.setBackgroundColor(titleBar.getResources().getColor(R.color.transparent));
        return titleBar;
    }
}
