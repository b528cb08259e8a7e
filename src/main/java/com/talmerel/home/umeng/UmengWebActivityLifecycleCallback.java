/*
 * Adjusts the SDK web page activity AuthWebVeiwActivity once per instance when it starts. Its
 * title bar gets the app's main colour and grows by the status bar height, so it fills the space
 * under a light-font status bar.
 */
package com.talmerel.home.umeng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talmerel.home.R;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.nirvana.tools.core.AppUtils;

import java.util.WeakHashMap;

public class UmengWebActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak keys let finished activities be dropped; the map only records which instances have
     * already been adjusted.
     */
    private final WeakHashMap<Activity, Boolean> adjustedActivities = new WeakHashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!(activity instanceof AuthWebVeiwActivity)) {
            return;
        }
        // put returns the old value, so a non-null result means this instance was adjusted before.
        // Without this check, each later onStart would add the status bar height again.
        if (adjustedActivities.put(activity, Boolean.TRUE) != null) {
            return;
        }
        RelativeLayout rl =
                activity.findViewById(AppUtils.getResID(activity, "authsdk_title_rl", "id"));

        // 利用 ImmersionBar 实现状态栏安全区的沉浸
        // 提示 id 为 authsdk_title_rl 的组建为安全区高度的顶部颜色
        rl.setBackgroundColor(activity.getResources().getColor(R.color.main));
        rl.setPadding(rl.getPaddingLeft(), rl.getPaddingTop() +
                ImmersionBar.getStatusBarHeight(activity), rl.getPaddingRight(), rl.getPaddingBottom());

        // 增大组建高度则要安全区高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        // The same status bar height is added to both the top padding and the height. For example,
        // a 120 px title row with a 60 px status bar becomes 180 px tall with 60 px more top
        // padding.
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(activity);
        rl.setLayoutParams(layoutParams);
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
