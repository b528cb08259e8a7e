/*
 * Drives the login selection screen, including a one-tap phone login through UMVerifyHelper and a
 * server login from a code via wxLogin. sdkInit must run first: it builds the token listener and
 * obtains the helper that oneKeyLogin, the listener and umengLogin use later. oneKeyLogin
 * configures the auth page and asks the helper for a login token. The listener's success path
 * forwards the token to getResultWithToken, which looks up a phone number on a background executor
 * and then, on the UI thread, calls umengLogin. umengLogin sends the token to the server, stores
 * the reply under "Authorization" and opens MainFragment.
 */
package com.talmerel.home.presenter.login;

import android.util.Log;

import com.talmerel.home.R;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.login.LoginSelectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.UmengLoginRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.umeng.Constant;
import com.talmerel.home.utils.umeng.ExecutorManager;
import com.talmerel.home.utils.umeng.HttpUtil;
import com.talmerel.home.utils.umeng.MockRequest;
import com.talmerel.home.utils.umeng.config.AuthPageConfig;
import com.talmerel.home.utils.umeng.config.BaseUIConfig;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.net.base.XApi;
import com.dalbezo.arch.presenter.GPresenter;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSelectPresenter extends GPresenter<LoginSelectFragment> {
    /**
     * Assigned in sdkInit and null until then; shared by oneKeyLogin, the token listener,
     * umengLogin's onRequest and getUMVerifyHelper.
     */
    private UMVerifyHelper mPhoneNumberAuthHelper;
    /**
     * Replaced on each oneKeyLogin call, and released by the token listener after a token arrives
     * or fails.
     */
    private AuthPageConfig mUIConfig;
    /**
     * The same listener instance is handed to UMVerifyHelper.getInstance, so the helper's results
     * land in onTokenSuccess and onTokenFailed.
     */
    private UMTokenResultListener mTokenResultListener;

    public void oneKeyLogin() {
        mUIConfig = BaseUIConfig.init(Constant.UI_TYPE.FULL_PORT, getView().getActivity(), mPhoneNumberAuthHelper);//动态配置授权页面样式
        mUIConfig.configAuthPage();
        // The outcome is handled in the listener that sdkInit set up, not in this method.
        mPhoneNumberAuthHelper.getLoginToken(getView().getActivity(), 5000);
    }

    /**
     * Lets the fragment reach the helper; returns null if sdkInit has not run yet.
     */
    public UMVerifyHelper getUMVerifyHelper() {
        return mPhoneNumberAuthHelper;
    }

    public void sdkInit() {
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    UMTokenRet umTokenRet = UMTokenRet.fromJson(s);
                    // Code 600001 only logs; code 600000 is the only one that carries the token on
                    // to the server login.
                    if ("600001".equals(umTokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(umTokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        getResultWithToken(umTokenRet.getToken());
                        // getResultWithToken only queues work on an executor, so the UI config is
                        // released here without waiting for the login to finish.
                        mUIConfig.release();
                        final String token = umTokenRet.getToken();
                        // Query the login quality score for this token
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject rootObj = new JSONObject();
                                try {
                                    // The token, the app key and the verify id are posted as JSON;
                                    // the reply is only logged, and a JSONException ends the
                                    // thread with no output.
                                    rootObj.putOpt("token", token);
                                    rootObj.putOpt("appkey", UMUtils.getAppkey(getView().getActivity()));
                                    rootObj.putOpt("verifyId", mPhoneNumberAuthHelper.getVerifyId(getView().getActivity()));
                                    String s = HttpUtil.postRequest(System.getProperty("umverify.url", "https://ai.login.umeng.com") + "/api/demo/info", rootObj);
                                    Log.d("jessie", "获取登录质量分" + s);
                                } catch (JSONException e) {
                                }
                            }
                        }).start();
                    }
                } catch (Exception ex) {
                    // Any exception while handling the result, including one from
                    // UMTokenRet.fromJson, is printed, and the callback returns.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.eTag(TAG, "获取token失败：" + s);
                // The auth page is closed for every failure, before the code is even parsed.
                mPhoneNumberAuthHelper.quitLoginPage();

                try {
                    UMTokenRet umTokenRet = UMTokenRet.fromJson(s);
                    // Code 700000 only adds a log entry; every failure code otherwise takes the
                    // same path.
                    if ("700000".equals(umTokenRet.getCode())) {
                        LogUtils.eTag("取消");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Release still runs when parsing throws, because the catch above absorbs the
                // exception.
                mUIConfig.release();
            }
        };
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(getView().getActivity(), mTokenResultListener);
    }

    /**
     * The phone-number lookup runs through ExecutorManager; its result is only logged, and
     * umengLogin is started with the original token.
     */
    public void getResultWithToken(String authToken) {
        final String token = authToken;
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(token);
                // Switching back to the UI thread before umengLogin matters because that method's
                // subscriber callbacks update the view.
                getView().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.dTag("登录成功", result);
                        umengLogin(token);
                    }
                });
            }
        });
    }


    /**
     * Applies XApi.getScheduler() directly instead of getCompose(), and binds the subscription to
     * the fragment through RxLife.
     */
    private void umengLogin(String token) {
        UmengLoginRequest umengLoginRequest = new UmengLoginRequest();
        umengLoginRequest.setToken(token);
        BthomeApi.getLoginService().umengLogin(umengLoginRequest)
                .compose(flowable -> flowable.compose(XApi.getScheduler()))
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onRequest() {
                        LogUtils.d(getString(R.string.f_login_logging_in));
                        getView().showTipsLoading(R.string.f_login_logging_in);
                        // Closes the one-tap auth page as the server login begins, so only the
                        // loading tip stays on screen.
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }

                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization", s);
                        LogUtils.d("login success");
                        // After the token is stored, navigation is handed to
                        // SystemUtils.startFragmentAndPopAll with MainFragment.
                        SystemUtils.startFragmentAndPopAll(MainFragment.class);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The loading tip gives way to the failure tip.
                        getView().showTipsFail(e.getMessage(), null);
                        LogUtils.d(e.getMessage());
                    }
                });
    }


    /**
     * Unlike the other presenters' wxLogin, a failure with any code other than WX_BIND is only
     * logged here, and the fragment shows no tip.
     */
    public void wxLogin(String code) {
        BthomeApi.getLoginService().loginByWechat(new WxLoginRequest(code))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization", s);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        if (e.getCode() == BtbutlerNetException.WX_BIND) {
                            getView().wxBindMobile(e.getMessage());
                        } else {
                            LogUtils.d(e.getMessage());
                        }
                    }
                });
    }
}
