/* Stand-in for the Genie ("tg") SDK (not served): logger writing to android.util.Log. */
package com.alibaba.ailabs.tg.utils;

import android.util.Log;

public class LogUtils {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
