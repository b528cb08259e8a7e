/* Stand-in for the Aliyun LinkVisual media SDK (not served): two-way talk with a device. start needs the microphone
 * permission and a reachable, online device (StandInCloud); results come on the main thread. */
package com.aliyun.iotx.linkvisual.media.liveintercom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomCode;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomVoiceType;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;

/**
 * Nothing is recorded or sent and onRecorderVolume is never called: start only checks the
 * microphone permission and that the device is online and reachable, then reports ready, whereas
 * the SDK streams the microphone to the device; mode, voice type and AudioParams are kept but
 * change nothing.
 */
public class LVLiveIntercom {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AudioParams audioParams;
    private ILVLiveIntercomListener listener;
    private LVLiveIntercomMode mode = LVLiveIntercomMode.DoubleTalk;
    private LVLiveIntercomVoiceType voiceType = LVLiveIntercomVoiceType.LV_LIVE_INTERCOM_VOICE_TYPE_ORIGINAL;
    private String talkingTo;

    public LVLiveIntercom(Context context, AudioParams audioParams) {
        this.context = context;
        this.audioParams = audioParams;
    }

    public void setLiveIntercomListener(ILVLiveIntercomListener listener) {
        this.listener = listener;
    }

    public void setLiveIntercomMode(LVLiveIntercomMode mode) {
        this.mode = mode;
    }

    public LVLiveIntercomCode setVoiceChangeType(LVLiveIntercomVoiceType type) {
        voiceType = type;
        return LVLiveIntercomCode.LV_LIVE_INTERCOM_SUCCESS;
    }

    public void start(String iotId) {
        main.post(() -> {
            if (listener == null) return;
            if (context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                listener.onError(new LVLiveIntercomError(2, "no permission to record audio"));
                return;
            }
            StandInCloud.Device d = StandInCloud.device(iotId);
            if (d.status != 1 || !d.reachableBy(StandInCloud.currentIdentity())) {
                listener.onError(new LVLiveIntercomError(6, "device offline or not reachable"));
                return;
            }
            talkingTo = iotId;
            listener.onRecorderStart();
            listener.onTalkReady();
        });
    }

    public void stop() {
        if (talkingTo == null) return;
        talkingTo = null;
        main.post(() -> {
            if (listener != null) listener.onRecorderEnd();
        });
    }

    public void release() {
        talkingTo = null;
        listener = null;
    }
}
