/*
 * Copies a Bitmap or a video file into the shared media store through the ContentResolver and
 * reports the result as a boolean plus a toast. Both methods insert a row named after the current
 * epoch milliseconds, write the bytes to the returned Uri, then broadcast a media-scanner intent
 * for that Uri. Exceptions thrown while opening or writing the stream are logged and turned into
 * false with a failure toast.
 */
package com.talmerel.home.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.talmerel.home.R;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.OutputStream;
import java.util.Objects;

public class FileSaveUtils {
    private static final String TAG = "FileSaveUtils";

    /**
     * 保存Bitmap到系统相册
     */
    public static boolean saveBitmap(Bitmap bitmap) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        ContentValues values = new ContentValues();
        // The name is the millisecond clock plus an extension. For example, a clock reading of
        // 1000 gives "1000.jpg", so two saves in the same millisecond ask for the same name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from Android Q, so on older versions the location
        // is left to the provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // insert can return null, and requireNonNull turns that into an exception inside the
            // try, so it is reported as a failed save rather than a crash.
            OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Objects.requireNonNull(outputStream).close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            Utils.getApp().sendBroadcast(intent);
            ToastUtils.showShort(R.string.tips_save_success);
            return true;
        } catch (Exception e) {
            LogUtils.dTag(TAG, e);
            ToastUtils.showShort(R.string.tips_save_failed);
            return false;
        }
    }

    public static boolean saveVideo(File video) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, System.currentTimeMillis() + ".mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
            // The whole video is read into one byte array before writing, so memory use grows with
            // the file size.
            Objects.requireNonNull(outputStream).write(FileIOUtils.readFile2BytesByChannel(video));
            Objects.requireNonNull(outputStream).close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            Utils.getApp().sendBroadcast(intent);
            // Unlike saveBitmap, no success toast is shown here; only a failure is announced.
            return true;
        } catch (Exception e) {
            LogUtils.dTag(TAG, e);
            ToastUtils.showShort(R.string.tips_save_failed);
            return false;
        }
    }
}
