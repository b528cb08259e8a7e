/*
 * Lazily creates one process-wide instance through a holder class and, when init gets a non-null
 * Application, builds the shared Compat and initializes the utility and swipe-back libraries;
 * getCompat returns null until then.
 */
package com.dalbezo.arch;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dalbezo.arch.singleton.Compat;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

public class Arch {
    private Compat compat;

    public static void init(Application app) {
        Arch.getInstance()._init(app);
    }

    public static Compat getCompat() {
        return Arch.getInstance().compat;
    }

    private static Arch getInstance() {
        return Arch.InstanceHolder.instance;
    }

    /**
     * Loaded only on the first getInstance call, so the instance is created then, once.
     */
    private static class InstanceHolder {
        private static final Arch instance = new Arch();
    }

    private void _init(Application app) {
        if (app != null) {
            compat = new Compat(app);
            Utils.init(app);
            QMUISwipeBackActivityManager.init(app);
        }
    }
}
