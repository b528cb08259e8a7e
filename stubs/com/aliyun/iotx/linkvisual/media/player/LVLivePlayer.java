/* Stand-in for the Aliyun LinkVisual media SDK (not served): live view of a device; it plays when the device is
 * online and reachable by the logged-in account (StandInCloud), and reports device offline (code 6, sub code 1009)
 * or a connect timeout (sub code 1100) otherwise. */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.graphics.Bitmap;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayInfo;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;

import java.io.File;
import java.io.IOException;

/**
 * Nothing is drawn and no stream arrives, so snapshots are blank bitmaps, recordings are empty
 * files and play info is all zero, whereas the SDK draws, captures and records the live video;
 * stream type, reconnect count and stopped-drawing mode are kept but unused.
 */
public class LVLivePlayer extends LVPlayerBase {
    private LVStreamType streamType;
    private int reconnectCount;
    private LVPlayerStoppedDrawingMode stoppedDrawingMode;
    private File recording;

    public LVLivePlayer(Context context) {
        super(context);
    }

    public void setLiveDataSource(String iotId, LVStreamType streamType) {
        this.iotId = iotId;
        this.streamType = streamType;
    }

    public void setReconnectCount(int count) {
        reconnectCount = count;
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
        stoppedDrawingMode = mode;
    }

    @Override
    LVPlayerError checkSource() {
        if (iotId == null) return new LVPlayerError(1, 0, "no data source");
        StandInCloud.Device d = StandInCloud.device(iotId);
        if (d.status != 1) return new LVPlayerError(6, 1009, "device offline");
        String identity = StandInCloud.currentIdentity();
        if (identity == null || !d.reachableBy(identity)) return new LVPlayerError(6, 1100, "connect timeout");
        return null;
    }

    @Override
    String source() {
        return "live";
    }

    public boolean isMute() {
        return muted;
    }

    public boolean isAudioFocus() {
        return state == LVPlayerState.STATE_READY && !muted;
    }

    public LVPlayInfo getCurrentPlayInfo() {
        return new LVPlayInfo();
    }

    /** The current frame: the size of the view while playing, null when nothing plays. */
    public Bitmap snapShot() {
        if (state != LVPlayerState.STATE_READY) return null;
        int w = textureView == null ? 0 : textureView.getWidth(), h = textureView == null ? 0 : textureView.getHeight();
        return Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
    }

    public LVPlayerCode startRecordingContent(String path) {
        if (state != LVPlayerState.STATE_READY || recording != null) return LVPlayerCode.LV_PLAYER_ERROR_INVALID_OPERATION;
        try {
            File f = new File(path);
            if (!f.exists() && !f.createNewFile()) return LVPlayerCode.LV_PLAYER_ERROR_INVALID_OPERATION;
            recording = f;
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_OPERATION;
        }
    }

    public LVPlayerCode stopRecordingContent() {
        if (recording == null) return LVPlayerCode.LV_PLAYER_ERROR_INVALID_OPERATION;
        recording = null;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    @Override
    public void stop() {
        recording = null;
        super.stop();
    }
}
