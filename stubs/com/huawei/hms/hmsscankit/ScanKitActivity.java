/* Stand-in for Huawei HMS ScanKit (not served): the scanner ScanUtil.startScan opens; it shows a RemoteView and
 * returns the first decoded code as an HmsScan under ScanUtil.RESULT. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {
    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int types = getIntent().getIntExtra("scanTypes", HmsScan.QRCODE_SCAN_TYPE);
        remoteView = new RemoteView.Builder().setContext(this).setFormat(types).build();
        remoteView.setOnResultCallback(result -> {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, result[0]));
            finish();
        });
        setContentView(remoteView);
        remoteView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        remoteView.onDestroy();
        super.onDestroy();
    }
}
