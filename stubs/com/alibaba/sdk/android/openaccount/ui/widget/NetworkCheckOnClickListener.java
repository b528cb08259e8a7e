/* Stand-in for the Aliyun OpenAccount SDK (not served): a click listener that goes on to afterCheck only when the
 * device has a connected network, and otherwise says so. */
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

public abstract class NetworkCheckOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ConnectivityManager cm = (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            afterCheck(v);
        } else {
            Toast.makeText(v.getContext(), "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void afterCheck(View v);
}
