/* Stand-in for the Aliyun LinkVisual media SDK (not served): intercom mode. */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomMode {
    DoubleTalk, DoubleTalkWithLive
}
