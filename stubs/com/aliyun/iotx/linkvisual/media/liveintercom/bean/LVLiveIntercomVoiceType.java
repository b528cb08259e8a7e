/* Stand-in for the Aliyun LinkVisual media SDK (not served): voice changer type. */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomVoiceType {
    LV_LIVE_INTERCOM_VOICE_TYPE_ORIGINAL, LV_LIVE_INTERCOM_VOICE_TYPE_UNCLE
}
