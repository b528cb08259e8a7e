/* Stand-in for the Aliyun LinkVisual media SDK (not served): an intercom error. */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public class LVLiveIntercomError {
    private final int code;
    private final String message;

    public LVLiveIntercomError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LVLiveIntercomError{code=" + code + ", message='" + message + "'}";
    }
}
