/*
 * Sets up the app's third-party SDKs in two stages: initInApplication prepares MMKV storage and
 * Arch, and initInFirstFragment starts the rest (Umeng, BLE lock, QMUI, UtilCode, NetManager,
 * WeChat, RxJava, cabinet lock) in a fixed order. Aliyun IoT and Getui have their own public entry
 * points. Both use Utils.getApp(), so they depend on initUtilCode having already run. The Umeng
 * one-tap login check reports its outcome asynchronously into LoginStatusInfo.
 */
package com.talmerel.home.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.blelock.BleLock;
import com.talmerel.home.net.NetManager;
import com.talmerel.home.net.entity.response.UmengCheckResult;
import com.talmerel.home.service.gt.GetuiClientId;
import com.talmerel.home.umeng.UmengActivityLifecycleCallback;
import com.talmerel.home.umeng.UmengActivityStyle;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbezo.arch.Arch;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.JsonUtils;
import com.igexin.sdk.PushManager;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class SDKInitUtils {
    private static final String TAG = SDKInitUtils.class.getSimpleName();

    public static void initInApplication(Application application) {
        initMMKV(application);
        Arch.init(application);

    }

    public static void initInFirstFragment(Application application) {
        initUmeng(application);
        initBleLock(application);
        initQMUI(application);
        initUtilCode(application);
        initNetManager();
        initWechat(application);
        initRxJava();
        initCabinetLock(application);
    }

    private static void initCabinetLock(Application application) {
        WLSAPI.init(application);
        WLSAPI.setDebug(true);
    }

    /**
     * Calls preInit and then init with the same key and channel. It then registers a token
     * listener whose callbacks arrive after checkEnvAvailable runs.
     */
    public static void initUmeng(Context context) {

        // 初始化 SDK 的
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "渠道信息");
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "渠道信息", UMConfigure.DEVICE_TYPE_PHONE, "");

        // 一键登录（秒验）SDK
        final UMTokenResultListener listener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogUtils.dTag("UMVerifyHelper", "onTokenSuccess: " + s);
                // 判断响应体code
                // code = 600024 为成功
                UmengCheckResult result = JsonUtils.parse(s, UmengCheckResult.class);
                LoginStatusInfo.getInstance().setSupportUmengLogin(result.getCode().equals("600024"));
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.dTag("UMVerifyHelper", "onTokenFailed: " + s);
            }
        };

        UMVerifyHelper umVerifyHelper = UMVerifyHelper.getInstance(context, listener);


        umVerifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
        // Starts the environment check. Its result arrives on the listener above, not as a return
        // value.
        umVerifyHelper.checkEnvAvailable(2);

        UMAuthUIConfig.Builder umPhoneBuilder = new UMAuthUIConfig.Builder();
        // Both enter and exit use the same pair of names. setUMUIConfig below sets those same
        // pairs along with the fuller page style.
        umPhoneBuilder.setAuthPageActIn("in_activity", "out_activity");
        umPhoneBuilder.setAuthPageActOut("in_activity", "out_activity");
        umVerifyHelper.setAuthUIConfig(umPhoneBuilder.create());
    }

    /**
     * Fills in the auth page style on a builder the caller supplies; the caller still has to call
     * create() and pass the result to setAuthUIConfig.
     */
    private static void setUMUIConfig(UMAuthUIConfig.Builder builder) {
        builder
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .setLightColor(true)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogBtnBackgroundPath("login_btn_bg");

    }

    private static void checkUmengActivity(GFragment fragment) {
        // The callback unregisters itself on the first resume of LoginAuthActivity, so
        // UmengActivityStyle is applied once per registration, not on every later resume.
        Utils.getApp().registerActivityLifecycleCallbacks(new UmengActivityLifecycleCallback() {
            @Override
            public void onActivityResumed(LoginAuthActivity activity) {
                Utils.getApp().unregisterActivityLifecycleCallbacks(this);
                new UmengActivityStyle(activity, fragment).build();
            }
        });

    }

    public static void initBleLock(Application application) {
        BleLock.init(application, "zh");
    }

    public static void initQMUI(Application application) {
        QMUISwipeBackActivityManager.init(application);
    }

    public static void initMMKV(Application application) {
        MMKV.initialize(application);
    }

    public static void initUtilCode(Application application) {
        // Must run before anything calls Utils.getApp(); initAliyunIot and initGetui both depend
        // on it.
        Utils.init(application);
        LogUtils.getConfig().setBorderSwitch(false);
    }

    public static void initNetManager() {
        NetManager.init();
    }

    public static void initAliyunIot() {
        // The whole setup sits in a Throwable catch, so a failure only logs and does not stop the
        // app. That includes the cast below, which needs the Application to be an AApplication.
        try {
            IoTSmart.InitConfig initConfig = new IoTSmart.InitConfig();
            initConfig.setRegionType(1);
            IoTSmart.setProductScope("product_scope_all");
            IoTSmart.setDebug(AppUtils.isAppDebug());
            IoTSmart.init((AApplication) Utils.getApp(), initConfig); // 初始化SDK
            // Logs out right after init; both outcomes are ignored.
            LoginBusiness.logout(new ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    // do nothing
                }

                @Override
                public void onLogoutFailed(int code, String error) {
                    // do nothing
                }
            });
        } catch (Throwable e) {
            LogUtils.eTag(TAG, "阿里云Iot初始化失败", e);
        }
    }

    public static void initGetui(Context context, boolean enable) {
        // 个推SDK
        // 个推初始化,注意这里传的是ApplicationContext
        PushManager.getInstance().initialize(Utils.getApp());
        String cid = PushManager.getInstance().getClientid(context);
        // commons-lang isNotEmpty rejects both null and "", so GetuiClientId is only updated with
        // a real id.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(cid)) {
            GetuiClientId.update(cid);
        }

    }

    private static void logError(String errorMsg) {
        LogUtils.eTag(TAG, errorMsg);
    }

    public static void initWechat(Application application) {//配置APPID
        WxUtils.getInstance().regToWx(application);
    }

    public static void initRxJava() {
        // Installs one global handler, so undeliverable RxJava errors are logged instead of going
        // to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(e -> {
            LogUtils.eTag(TAG, "RxJava统一异常", e);
        });
    }

}
