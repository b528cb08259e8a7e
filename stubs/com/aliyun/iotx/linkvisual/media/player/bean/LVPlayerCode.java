/* Stand-in for the Aliyun LinkVisual media SDK (not served): result of a player call. */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerCode {
    LV_PLAYER_SUCCESS, LV_PLAYER_ERROR_INVALID_OPERATION
}
