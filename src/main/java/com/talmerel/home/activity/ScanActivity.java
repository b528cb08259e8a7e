/*
 * Shows a full-screen QR-code camera scanner and returns the first decoded code to the activity
 * that started it. onCreate builds the view binding and sets the title and tips from the launching
 * intent. It then creates the scanner view, registers the result callback and puts the view
 * beneath the layout's other children. Each later activity lifecycle callback is forwarded to the
 * scanner view right after the activity's own, so the scanner follows the activity's lifecycle.
 */
package com.talmerel.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ActivityScanBinding;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * Scans a QR code for startActivityForResult. Extras in: "title" and "tips"; the decoded HmsScan
 * comes back as the parcelable extra "scanResult".
 */
public class ScanActivity extends AppCompatActivity {

    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanBinding binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
        binding.titleBar.setLeftButtonIcon(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTips.setText(getIntent().getStringExtra("tips"));

        // With the format limited to QR codes, only QR codes are asked of the scanner, so the
        // callback below gets no other barcode type.
        remoteView = new RemoteView.Builder().setContext(this).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        remoteView.setOnResultCallback(new RemoteView.OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // The first code decoded ends the scan.
                if (result != null && result.length > 0 && result[0] != null && !isFinishing()) {
                    setResult(RESULT_OK, new Intent().putExtra("scanResult", result[0]));
                    finish();
                }
            }
        });
        // The saved state goes to the scanner view after the callback is set and before the view
        // is added to the layout, so the view already has its callback when it starts.
        remoteView.onCreate(savedInstanceState);
        // The camera view goes under everything else; rim frames the scan area on top of it.
        binding.getRoot().addView(remoteView, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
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
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
