/* Stand-in for the Aliyun LinkVisual media SDK (not served): what the view shows once playback stops. */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerStoppedDrawingMode {
    LV_ALWAYS_KEEP_LAST_FRAME, LV_ALWAYS_BLACK
}
