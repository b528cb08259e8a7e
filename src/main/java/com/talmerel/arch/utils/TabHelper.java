/*
 * Styles TabLayout custom views in two visual states, selected at full opacity and size and
 * unselected at 0.5 alpha and 0.9 scale, and animates between them when the selection changes.
 * getCustomView creates a bold 14sp TextView already in the right state, and addSelectAnimator
 * registers a listener that runs the 200 ms selected or unselected animation on each tab's custom
 * view.
 */
package com.talmerel.arch.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmerel.arch.R;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;

public class TabHelper {

    public static TextView getCustomView(Context context, String text, boolean isSelected) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        textView.setText(text);
        textView.setTextSize(14);

        textView.setTypeface(Typeface.DEFAULT_BOLD);

        textView.setTextColor(ColorUtils.getColor(R.color.content));
        // Selected tabs keep the default alpha 1 and scale 1, which are the end values of
        // tabSelectedAnimator.
        if (!isSelected) {
            textView.setAlpha(0.5f); // 默认设置半透明
            textView.setScaleX(0.9f); // 默认设置缩小效果
            textView.setScaleY(0.9f); // 默认设置缩小效果
        }
        return textView;
    }

    /**
     * The animations target tab.getCustomView(), so tabs need a custom view, such as one from
     * getCustomView, for the effect to show; reselecting a tab plays nothing.
     */
    public static void addSelectAnimator(TabLayout tabLayout) {
        // 设置选中切换动画
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabHelper.tabSelectedAnimator(tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabHelper.tabUnselectedAnimator(tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 不需要处理的方法可以留空
            }
        });
    }

    public static void tabSelectedAnimator(View tabView) {
        // Start values are fixed, so a view caught mid-animation jumps to 0.5 alpha and 0.9 scale
        // before animating up.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tabView, "alpha", 0.5f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tabView, "scaleX", 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tabView, "scaleY", 0.9f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.playTogether(alpha, scaleX, scaleY);
        set.start();
    }

    public static void tabUnselectedAnimator(View tabView) {
        // Mirror of tabSelectedAnimator, ending at the same values getCustomView gives an
        // unselected tab.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(tabView, "alpha", 1f, 0.5f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tabView, "scaleX", 1f, 0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tabView, "scaleY", 1f, 0.9f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.playTogether(alpha, scaleX, scaleY);
        set.start();
    }
}
