/* Stand-in for the Aliyun LinkVisual media SDK (not served): plays a device's recorded file, cloud or SD card. It
 * plays when the file is among the device's kept records (StandInCloud: recordFileList / RecordList) and the device
 * is reachable (and online, for SD card files); otherwise it reports an error. */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.google.gson.JsonElement;

/**
 * Nothing plays to an end, so the completion listener is never called, and pause and resume only
 * flip a flag, whereas the SDK plays the file from seekToMs and reports its end; seek position,
 * decoder strategy and scaling mode are kept but unused.
 */
public class LVVodPlayer extends LVPlayerBase {
    private String fileName;
    private boolean local;
    private int seekToMs;
    private LVDecoderStrategy decoderStrategy;
    private LVVideoScalingMode scalingMode;
    private ILVVodPlayerCompletionListener completionListener;

    public LVVodPlayer(Context context) {
        super(context);
    }

    public void setDataSourceByCloudRecordFileName(String iotId, String fileName) {
        this.iotId = iotId;
        this.fileName = fileName;
        local = false;
    }

    public void setDataSourceByLocalRecordFileName(String iotId, String fileName, int seekToMs) {
        this.iotId = iotId;
        this.fileName = fileName;
        this.seekToMs = seekToMs;
        local = true;
    }

    public void setDecoderStrategy(LVDecoderStrategy strategy) {
        decoderStrategy = strategy;
    }

    public void setVideoScalingMode(LVVideoScalingMode mode) {
        scalingMode = mode;
    }

    public void setVodCompletionListener(ILVVodPlayerCompletionListener listener) {
        completionListener = listener;
    }

    public void pause() {
        if (playing) paused = true;
    }

    public void resume() {
        paused = false;
    }

    @Override
    String source() {
        return fileName;
    }

    @Override
    LVPlayerError checkSource() {
        if (iotId == null || fileName == null) return new LVPlayerError(1, 0, "no data source");
        synchronized (StandInCloud.class) {
            StandInCloud.Device d = StandInCloud.device(iotId);
            String identity = StandInCloud.currentIdentity();
            if (identity == null || !d.reachableBy(identity)) return new LVPlayerError(6, 1100, "connect timeout");
            if (local && d.status != 1) return new LVPlayerError(6, 1009, "device offline");
            String list = local ? "RecordList" : "recordFileList", key = local ? "FileName" : "fileName";
            if (d.data.has(list)) {
                for (JsonElement e : d.data.getAsJsonArray(list)) {
                    JsonElement name = e.getAsJsonObject().get(key);
                    if (name != null && fileName.equals(name.getAsString())) return null;
                }
            }
        }
        return new LVPlayerError(2, 404, "file not found: " + fileName);
    }
}
