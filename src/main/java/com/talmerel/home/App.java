package com.talmerel.home;

import android.app.Activity;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.talmerel.home.event.EventTag;
import com.talmerel.home.utils.SDKInitUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbezo.eventbus.EventBus;

/**
 * The application. Extends the IoT SDK's application, since SDKInitUtils.initAliyunIot casts to
 * it; the other SDKs start in the first fragment once the policy is accepted.
 */
public class App extends AApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every process start, including ones with no activity shown, so nothing started
        // here may depend on a visible screen.
        SDKInitUtils.initInApplication(this);
        // MainFragment keeps the Bluetooth receivers in step with the app going to and from the
        // background through these two tags.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // Both events are bare tags with no payload, so subscribers match on the tag
                // alone.
                EventBus.getDefault().post(EventTag.EVENT_TAG_APP_FOREGROUND);
            }

            @Override
            public void onBackground(Activity activity) {
                EventBus.getDefault().post(EventTag.EVENT_TAG_APP_BACKGROUND);
            }
        });
    }
}
