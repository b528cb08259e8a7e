/*
 * Gives a SwitchButton the shared look: a white thumb inset by one density-independent pixel, and
 * a track that is gray when off and the app's main color when on.
 */
package com.talmerel.home.utils;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;
import com.dalbezo.arch.ui.button.SwitchButton;

public class SwitchButtonUtils {

    public static void changeSwitchButtonStyle(SwitchButton switchButton) {
        Context context = switchButton.getContext();
        // 滑块颜色
        switchButton.setThumbColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        // 滑块边缘距离
        float padding = SizeUtils.dp2px(1);
        // SizeUtils converts 1dp to pixels for the current screen, and the same margin is used on
        // all four sides.
        switchButton.setThumbMargin(padding, padding, padding, padding);
        // 背景颜色
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, // 未选中状态
                new int[]{android.R.attr.state_checked} // 选中状态
        };
        // Colors line up with states by index: the negated state_checked entry (unchecked) gets
        // gray, and the checked entry gets main.
        int[] colors = new int[]{ContextCompat.getColor(context, R.color.common_gray), ContextCompat.getColor(context, com.talmerel.home.R.color.main)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        switchButton.setBackColor(colorStateList);
    }
}
