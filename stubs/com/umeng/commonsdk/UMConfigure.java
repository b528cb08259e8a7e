/* Replacement for Umeng common's UMConfigure (served, but its classes fail bytecode verification on
 * HotSpot): keeps the app key the app hands it (read back by UMUtils); no analytics are sent. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appkey;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appkey = appkey;
    }

    /**
     * Keeps only the app key, where Umeng's init also starts the SDK.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
    }

    public static String getAppkey() {
        return appkey;
    }
}
