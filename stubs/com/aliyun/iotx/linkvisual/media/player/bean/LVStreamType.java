/* Stand-in for the Aliyun LinkVisual media SDK (not served): live stream choice. */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVStreamType {
    LV_STREAM_TYPE_MAJOR, LV_STREAM_TYPE_MINOR
}
