/* Replacement for Umeng common's UMUtils (served, but its classes fail bytecode verification on
 * HotSpot): answers the app key given to UMConfigure. */
package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMUtils {
    public static String getAppkey(Context context) {
        return UMConfigure.getAppkey();
    }
}
