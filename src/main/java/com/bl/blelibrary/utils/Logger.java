package com.bl.blelibrary.utils;

import android.util.Log;

import com.bl.blelibrary.WLSAPI;

/**
 * SDK log, written only while WLSAPI.setDebug(true) is in force.
 */
public class Logger {

    public static void show(String tag, String msg) {
        show(tag, msg, Log.DEBUG);
    }

    /**
     * priority is an android.util.Log level, e.g. Log.ERROR (6).
     */
    public static void show(String tag, String msg, int priority) {
        // Read on every call, so changing debug takes effect at once.
        if (WLSAPI.isShowLog) {
            Log.println(priority, tag, msg);
        }
    }
}
