/*
 * Lets a subclass react whenever the login authorization page resumes. Every other activity is
 * ignored. For LoginAuthActivity, the status bar font is made dark and then the abstract
 * onActivityResumed(LoginAuthActivity) hook runs. Subclasses implement only that hook; the other
 * lifecycle callbacks do nothing.
 */
package com.talmerel.home.umeng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

public abstract class UmengActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof LoginAuthActivity)) {
            return;
        }
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        // The cast picks the abstract overload at compile time, so this is not a recursive call.
        onActivityResumed((LoginAuthActivity) activity);
    }

    /**
     * 友盟授权页面恢复时回调
     *
     * @param activity 授权页面
     */
    public abstract void onActivityResumed(LoginAuthActivity activity);

    @Override
    public void onActivityStarted(Activity activity) {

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
