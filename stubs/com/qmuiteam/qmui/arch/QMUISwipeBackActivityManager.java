/* Replacement for QMUI's arch module (not served). Swiping back from one activity to the one below is not part of
   this replacement, so there is no activity stack to keep: init only records the application. */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
