/* Stand-in for the Aliyun OpenAccount SDK (not served): shows a short toast on the main thread. */
package com.alibaba.sdk.android.openaccount.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class CommonUtils {
    public static void toast(String message) {
        Runnable show = () -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
