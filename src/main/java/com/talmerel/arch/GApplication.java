/*
 * Sets up the app's shared libraries once per process: the MMKV key-value store, the utilcode
 * helpers, log output without borders, and QMUI's swipe-back activity tracking.
 */
package com.talmerel.arch;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.mmkv.MMKV;

public class GApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        com.blankj.utilcode.util.Utils.init(this);
        LogUtils.getConfig().setBorderSwitch(false);
        QMUISwipeBackActivityManager.init(this);
    }

}
