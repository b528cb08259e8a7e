/* Stand-in for the Aliyun LinkVisual media SDK (not served): what the live and VOD players share. A start reports
 * STATE_BUFFERING then STATE_READY (the device notes what plays), or an error when the source can't be had (see StandInCloud); stop reports
 * STATE_IDLE. Callbacks run on the main thread. There is no real stream, so nothing is drawn. */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

abstract class LVPlayerBase {
    final Handler main = new Handler(Looper.getMainLooper());
    final Context context;
    ILVPlayerListener listener;
    TextureView textureView;
    String iotId;
    boolean muted, playing, paused;
    LVPlayerState state = LVPlayerState.STATE_IDLE;

    LVPlayerBase(Context context) {
        this.context = context;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setPlayerListener(ILVPlayerListener listener) {
        this.listener = listener;
    }

    /** Null when the source can be played. */
    abstract LVPlayerError checkSource();

    /** What plays, as the device sees it: "live" or the file's name. */
    abstract String source();

    public void start() {
        if (playing) return;
        playing = true;
        paused = false;
        main.post(() -> {
            if (!playing) return;
            LVPlayerError error = checkSource();
            if (error != null) {
                playing = false;
                if (listener != null) listener.onError(error);
                return;
            }
            setState(LVPlayerState.STATE_BUFFERING);
            synchronized (StandInCloud.class) {
                StandInCloud.device(iotId).playing = source();
            }
            setState(LVPlayerState.STATE_READY);
            if (listener != null) listener.onRenderedFirstFrame(0);
        });
    }

    public void stop() {
        playing = false;
        paused = false;
        if (iotId != null) {
            synchronized (StandInCloud.class) {
                StandInCloud.Device d = StandInCloud.device(iotId);
                if (java.util.Objects.equals(source(), d.playing)) d.playing = null;
            }
        }
        main.post(() -> {
            if (!playing) setState(LVPlayerState.STATE_IDLE);
        });
    }

    public void release() {
        stop();
        listener = null;
        textureView = null;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    void setState(LVPlayerState s) {
        if (state == s) return;
        state = s;
        if (listener != null) listener.onPlayerStateChange(s);
    }
}
