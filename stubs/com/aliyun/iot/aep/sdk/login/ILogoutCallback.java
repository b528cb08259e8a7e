/* Stand-in for the Aliyun IoT AEP SDK (not served): logout result callback. */
package com.aliyun.iot.aep.sdk.login;

public interface ILogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed(int code, String error);
}
