/* Stand-in for Huawei HMS ScanKit (not served): the camera view that decodes codes. There is no camera here: a test
 * hands the decoded text to the active view with deliverCode, which calls its result callback on the main thread. */
package com.huawei.hms.hmsscankit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private static RemoteView active;
    private final Activity activity;
    private final int formats;
    private Rect boundingBox;
    private OnResultCallback callback;

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    RemoteView(Activity activity, Rect boundingBox, int formats) {
        super(activity);
        this.activity = activity;
        this.boundingBox = boundingBox;
        this.formats = formats;
        active = this;
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int formats = HmsScan.QRCODE_SCAN_TYPE | HmsScan.DATAMATRIX_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... more) {
            formats = format;
            for (int f : more) formats |= f;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, formats);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        active = this;
    }

    public void onStart() {
        active = this;
    }

    public void onResume() {
        active = this;
    }

    /**
     * Empty here, since there is no camera; the real view pauses its camera preview.
     */
    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (active == this) active = null;
        callback = null;
    }

    /** Opens the system picker for a picture to decode; the result comes back to the activity with request code 4371. */
    public void selectPictureFromLocalFile() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        activity.startActivityForResult(pick, 4371);
    }

    private boolean checkPhotoPermission(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Hands a decoded code to the active view's callback; false when no view with a callback is active. */
    public static boolean deliverCode(String code) {
        final RemoteView view = active;
        if (view == null || view.callback == null) return false;
        // Reports QR whenever QR is among the formats, else the whole format mask; the real view
        // reports the type it actually decoded.
        int type = (view.formats & HmsScan.QRCODE_SCAN_TYPE) != 0 ? HmsScan.QRCODE_SCAN_TYPE : view.formats;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view.callback != null) view.callback.onResult(new HmsScan[]{new HmsScan(code, type)});
        });
        return true;
    }
}
