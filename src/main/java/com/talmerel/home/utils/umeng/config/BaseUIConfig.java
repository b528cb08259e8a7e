package com.talmerel.home.utils.umeng.config;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.talmerel.home.R;
import com.talmerel.home.utils.umeng.Constant;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * The one-tap login page configuration for a page layout.
 */
public class BaseUIConfig implements AuthPageConfig {

    protected Activity mActivity;

    protected UMVerifyHelper mAuthHelper;

    protected final Constant.UI_TYPE type;

    protected BaseUIConfig(Constant.UI_TYPE type, Activity activity, UMVerifyHelper authHelper) {
        this.type = type;
        this.mActivity = activity;
        this.mAuthHelper = authHelper;
    }

    public static AuthPageConfig init(Constant.UI_TYPE type, Activity activity, UMVerifyHelper authHelper) {
        // Every layout gets this class; Constant.UI_TYPE has only FULL_PORT.
        return new BaseUIConfig(type, activity, authHelper);
    }

    /**
     * Full-screen portrait page in the app's colours; other login ways are on the login select
     * screen, so the page's own "switch account" link is hidden.
     */
    @Override
    public void configAuthPage() {
        // Both fields are null after release, so a late call does nothing instead of failing.
        if (mActivity == null || mAuthHelper == null) {
            return;
        }
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(mActivity, R.color.main))
                .setSwitchAccHidden(true)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .create());
    }

    /**
     * Drops the activity and helper once the page is done with.
     */
    @Override
    public void release() {
        mActivity = null;
        mAuthHelper = null;
    }
}
