/* Stand-in for the Umeng verify (one-tap login) SDK (not served). One-tap is offered only after a test names the
 * SIM's phone number with setStandInPhone; getLoginToken then opens the login page (LoginAuthActivity) and, once the
 * user agrees and taps login there, hands the token "umverify-" + phone, which the server replacement accepts.
 * Listener calls run on the main thread. */
package com.umeng.umverify;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.UUID;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;
    private static String phone, vendor = "CMCC";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private UMTokenResultListener listener;
    private UMAuthUIConfig uiConfig;
    private String sdkInfo, verifyId;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper(context);
        instance.listener = listener;
        return instance;
    }

    /** The helper getInstance made, without replacing its listener; null before. */
    public static synchronized UMVerifyHelper current() {
        return instance;
    }

    /** Test hook: the phone number of the SIM and its carrier (CMCC, CUCC or CTCC); a null number turns one-tap off. */
    public static synchronized void setStandInPhone(String phoneNumber, String carrier) {
        phone = phoneNumber;
        vendor = carrier != null ? carrier : "CMCC";
    }

    public static String getStandInPhone() {
        return phone;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public UMAuthUIConfig getAuthUIConfig() {
        return uiConfig;
    }

    public void checkEnvAvailable(int type) {
        if (phone != null) success(new UMTokenRet("600024", "终端支持认证", null));
        else failed(noSim());
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener l) {
        final String v = vendor, p = phone;
        main.post(() -> {
            if (p != null) l.onTokenSuccess(v);
            else l.onTokenFailed(v, noSim().toJsonString());
        });
    }

    public void getLoginToken(Context from, int timeout) {
        if (phone == null) {
            failed(noSim());
            return;
        }
        Intent intent = new Intent(from, LoginAuthActivity.class);
        if (!(from instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public void quitLoginPage() {
        LoginAuthActivity.finishCurrent();
    }

    public String getVerifyId(Context context) {
        return verifyId;
    }

    /** Called by the login page: shown, the login tapped with the terms agreed, or left. */
    public void onPageShown() {
        success(new UMTokenRet("600001", "唤起授权页成功", null));
    }

    public void onLoginTapped() {
        if (phone == null) {
            failed(noSim());
            return;
        }
        verifyId = UUID.randomUUID().toString().replace("-", "");
        success(new UMTokenRet("600000", "获取token成功", "umverify-" + phone));
    }

    public void onPageCancelled() {
        failed(new UMTokenRet("700000", "用户取消登录", null));
    }

    private static UMTokenRet noSim() {
        return new UMTokenRet("600007", "未检测到sim卡", null);
    }

    private void success(UMTokenRet ret) {
        final UMTokenResultListener l = listener;
        if (l != null) main.post(() -> l.onTokenSuccess(ret.toJsonString()));
    }

    private void failed(UMTokenRet ret) {
        final UMTokenResultListener l = listener;
        if (l != null) main.post(() -> l.onTokenFailed(ret.toJsonString()));
    }
}
