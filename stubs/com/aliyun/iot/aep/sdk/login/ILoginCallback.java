/* Stand-in for the Aliyun IoT AEP SDK (not served): login result callback. */
package com.aliyun.iot.aep.sdk.login;

public interface ILoginCallback {
    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
