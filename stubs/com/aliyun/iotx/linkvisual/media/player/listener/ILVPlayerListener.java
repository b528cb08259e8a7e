/* Stand-in for the Aliyun LinkVisual media SDK (not served): player callbacks. */
package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

public interface ILVPlayerListener {
    void onPlayerStateChange(LVPlayerState state);

    void onError(LVPlayerError error);

    void onRenderedFirstFrame(int elapsedMs);

    void onVideoSizeChanged(int width, int height);

    void onSeiInfoUpdate(byte[] data, int uuid, long timestamp);

    void onStandardSeiInfoUpdate(byte[] data, int uuid, long timestamp);

    void onVideoJitterBufferEmpty();
}
