/*
 * Captures stills and MP4 recordings from an LVLivePlayer and hands the results to FileSaveUtils.
 * startCameraRecord and stopCameraRecord form a pair: the File returned by the first must be
 * passed to the second, which saves it only if the player reports that recording stopped
 * successfully.
 */
package com.talmerel.home.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Objects;

public class LivePlayerUtils {
    private static final String TAG = "LivePlayerUtils";

    public static boolean snapShotToFile(LVLivePlayer player) {
        Bitmap bitmap = player.snapShot();
        return FileSaveUtils.saveBitmap(bitmap);
    }

    public static File startCameraRecord(LVLivePlayer player) {
        // Recordings go into the app's external movies directory; mkdir creates only that last
        // level, and a failure returns null before recording starts.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            boolean mkDir = dir.mkdir();
            if (!mkDir) {
                LogUtils.eTag(TAG, "创建目录失败");
                return null;
            }
        }
        // Naming by the current millisecond keeps recordings started in different milliseconds in
        // separate files.
        File file = new File(dir, System.currentTimeMillis() + ".mp4");
        LVPlayerCode ret = player.startRecordingContent(file.getAbsolutePath());
        if (Objects.equals(ret, LVPlayerCode.LV_PLAYER_SUCCESS)) {
            LogUtils.eTag(TAG, "开始录制");
            return file;
        } else {
            LogUtils.eTag(TAG, "录制失败");
            return null;
        }
    }

    public static void stopCameraRecord(LVLivePlayer player, File file) {
        LVPlayerCode ret = player.stopRecordingContent();
        if (Objects.equals(ret, LVPlayerCode.LV_PLAYER_SUCCESS)) {
            FileSaveUtils.saveVideo(file);
        } else {
            LogUtils.eTag(TAG, "停止录制失败", ret.toString());
        }
    }
}
