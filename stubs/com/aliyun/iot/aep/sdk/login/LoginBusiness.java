/* Stand-in for the Aliyun IoT AEP SDK (not served): an auth code logs into the account it was issued for
 * (StandInCloud.registerAuthCode, else the code itself names the account); isLogin reflects it, logout clears it. */
package com.aliyun.iot.aep.sdk.login;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.StandInCloud;

public class LoginBusiness {

    public static void authCodeLogin(String authCode, ILoginCallback callback) {
        if (TextUtils.isEmpty(authCode)) {
            callback.onLoginFailed(-1, "authCode is empty");
            return;
        }
        // Any non-empty code logs in; the SDK checks it with the server.
        StandInCloud.setCurrentIdentity(StandInCloud.identityOf(authCode));
        callback.onLoginSuccess();
    }

    public static boolean isLogin() {
        return StandInCloud.currentIdentity() != null;
    }

    public static void logout(ILogoutCallback callback) {
        StandInCloud.setCurrentIdentity(null);
        callback.onLogoutSuccess();
    }
}
