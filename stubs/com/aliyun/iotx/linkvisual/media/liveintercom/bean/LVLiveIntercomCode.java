/* Stand-in for the Aliyun LinkVisual media SDK (not served): result of an intercom call. */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomCode {
    LV_LIVE_INTERCOM_SUCCESS, LV_LIVE_INTERCOM_ERROR_INVALID_OPERATION
}
