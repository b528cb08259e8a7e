/*
 * Builds bold TextViews for use as tabs in a DslTabLayout. Each factory sets the text, gravity,
 * typeface, dp-based padding and DslTabLayout.LayoutParams, and the three differ in sizing and
 * alignment.
 */
package com.talmerel.home.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.SizeUtils;

public class DslTabLayoutUtils {
    public static TextView createTab(Context context, String text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        // -2 is WRAP_CONTENT for the width, with a fixed 37 dp height, so the tab widens with its
        // label.
        tab.setLayoutParams(getLayoutParams(-2, SizeUtils.dp2px(37)));
        tab.setGravity(Gravity.CENTER);
        tab.setTypeface(null, Typeface.BOLD);
        tab.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        return tab;
    }

    public static TextView createCenterTab(Context context, String text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        // -1 is MATCH_PARENT, so the tab fills the available width and centres its label.
        tab.setLayoutParams(getLayoutParams(-1, SizeUtils.dp2px(37)));
        tab.setGravity(Gravity.CENTER);
        tab.setTypeface(null, Typeface.BOLD);
        tab.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        return tab;
    }

    public static TextView createLockAddManuallyTab(Context context, String text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        // The tab has a fixed 100 dp width and WRAP_CONTENT height. Single-line mode keeps long
        // labels on one line within that width.
        tab.setLayoutParams(getLayoutParams(SizeUtils.dp2px(100), -2));
        tab.setGravity(Gravity.START);
        tab.setSingleLine(true);
        tab.setTypeface(null, Typeface.BOLD);
        tab.setPadding(0, SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13));
        return tab;
    }

    /**
     * Returns DslTabLayout's own LayoutParams type for every tab built above.
     */
    private static ViewGroup.LayoutParams getLayoutParams(int width, int height) {
        return new DslTabLayout.LayoutParams(width, height);
    }
}
