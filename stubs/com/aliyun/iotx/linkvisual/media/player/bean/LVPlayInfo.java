/* Stand-in for the Aliyun LinkVisual media SDK (not served): figures of the stream being played. */
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayInfo {
    public int frameRate;
    public int bitRate;
}
