/*
 * Reads screen size, status-bar height and aspect ratio, and asks the window for the highest
 * refresh-rate display mode. The size methods read the display metrics of the application context.
 * getStatusHeight prefers the system dimension and falls back to comparing real and usable display
 * heights.
 */
package com.talmerel.arch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Arrays;

public class WindowUtils {

    /**
     *  获取屏幕高度
     */
    public static int getWindowHeight(Context context) {
        // Uses the application context, so any passed Context yields the same metrics.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     *  获取屏幕宽度
     */
    public static int getWindowWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏的高度
     * 状态栏的高度 = 屏幕高度 - 内容高度
     * 即（手机实际总的像素，可以显示内容的像素消除横竖屏因素）
     */
    public static int getStatusHeight(Activity activity) {
        // getMetrics fills in the usable display size, while getRealSize gives the full physical
        // size; they are compared only in the fallback, e.g. real 2400 minus usable 2296 gives
        // 104.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        Point screenSizePoint = new Point();
        mDisplay.getRealSize(screenSizePoint);
        // Prefer the system status bar dimension; real height minus usable height is only a
        // fallback, since it can include a navigation bar, not only the status bar.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, which sends control to the
        // fallback.
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return screenSizePoint.y - metrics.heightPixels;
    }


    /**
     *  获取屏幕宽高比
     */
    public static float getWindowScale(Context context) {
        // Multiplying by 1.0f forces float division; for 1080 by 2400 the result is 0.45 instead
        // of integer 0.
        return getWindowWidth(context) * 1.0f / getWindowHeight(context);
    }

    /**
     * Only acts on API 23 and above, where Display.Mode is available.
     */
    public static void setHighRefreshRate(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Display.Mode[] modes = activity.getWindow().getWindowManager().getDefaultDisplay().getSupportedModes();
            // With zero or one supported mode there is nothing to choose.
            if (modes.length <= 1) {
                return;
            }
            // sort mode ,make the first is max refresh rate
            Arrays.sort(modes, (mode1, mode2) -> {
                if (mode1.getRefreshRate() > mode2.getRefreshRate()) {
                    return -1;
                } else if (mode1.getRefreshRate() < mode2.getRefreshRate()) {
                    return 1;
                } else {
                    return 0;
                }
            });
            // Writes the fastest mode's id into the window attributes object returned by
            // getAttributes.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.preferredDisplayModeId = modes[0].getModeId();
        }
    }
}
