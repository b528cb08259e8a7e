/*
 * Decides whether the Aliyun SDK login can be reused and performs an auth-code login when it
 * cannot. isLogin first checks a local validity window measured from validTime, then either trusts
 * the SDK's own login flag or logs out and reports false. loginAndResult turns that check into an
 * AliyunResult, fetching an auth code from the backend and logging in when needed. It caches the
 * chain in a static field shared by all callers. clear resets both the window and the cached chain
 * so the next call starts over.
 */
package com.talmerel.home.aliyun;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.BthomeApi;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;

public class AliyunUtils {

    private static final String TAG = "AliyunUtils";

    /**
     * Shared login chain, built once by loginAndResult and dropped by clear.
     */
    private static Flowable<AliyunResult> loginAndResult;

    /**
     * Time of the last successful auth-code login in milliseconds; 0 means none, and isLogin
     * always reads 0 as expired.
     */
    private static long validTime;

    public static void clear() {
        validTime = 0;
        if (loginAndResult != null) {
            try {
                // Any exception from this subscribe-and-dispose step is logged and not rethrown,
                // so the field is still cleared.
                loginAndResult.subscribe().dispose();
            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
            }
            loginAndResult = null;
        }
    }

    public static Flowable<Boolean> isLogin() {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Throwable {
                // 有效时间为19小时55分钟
                boolean valid = (System.currentTimeMillis() - validTime) < 71700000L;
                // A login 20 hours ago gives a difference of 72,000,000 ms, which is above the
                // limit, so valid is false.
                LogUtils.dTag(TAG, "阿里云登录是否有效", valid);
                if (!emitter.isCancelled()) {
                    emitter.onNext(valid);
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.LATEST).flatMap(new Function<Boolean, Publisher<? extends Boolean>>() {
            @Override
            public Publisher<? extends Boolean> apply(Boolean aBoolean) throws Throwable {
                // Inside the window the answer is the SDK's own login flag, so true needs both
                // checks to pass; outside the window the session is always logged out first.
                if (aBoolean) {
                    return Flowable.just(LoginBusiness.isLogin());
                }
                return logout();
            }

            public Flowable<Boolean> logout() throws InterruptedException {
                return Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Throwable {
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                LogUtils.dTag(TAG, "阿里云退出登录成功");
                                validTime = 0;
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(false);
                                    emitter.onComplete();
                                }

                            }

                            // A failed logout is handled exactly like a successful one: validTime
                            // is reset and false is emitted, so callers go on to log in again.
                            @Override
                            public void onLogoutFailed(int code, String msg) {
                                LogUtils.dTag(TAG, "阿里云退出登录成功");
                                validTime = 0;
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(false);
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                }, BackpressureStrategy.LATEST);
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls build only one chain; later calls return the
     * same Flowable until clear sets the field back to null.
     */
    public static synchronized Flowable<AliyunResult> loginAndResult() {
        if (loginAndResult != null) {
            return loginAndResult;
        }
        // replay(1).refCount() at the end of this chain lets concurrent subscribers share one run,
        // and the latest result is replayed to subscribers that join while it is connected.
        loginAndResult = isLogin().flatMap(new Function<Boolean, Flowable<AliyunResult>>() {
            @Override
            public Flowable<AliyunResult> apply(Boolean valid) throws Throwable {
                if (valid) {
                    LogUtils.dTag(TAG, "阿里云登录检测通过");
                    AliyunResult aliyunResult = new AliyunResult(ExecuteTypeEnum.ALIYUN_LOGIN);
                    aliyunResult.success();
                    return Flowable.just(aliyunResult);
                } else {
                    // An error from the auth code request reaches subscribers as an error signal,
                    // not as a failed AliyunResult.
                    return BthomeApi.getAliyunService().getAuthCode()
                            .flatMap((Function<BtbutlerResponse<String>, Flowable<AliyunResult>>) stringBtbutlerResponse ->
                                    authLogin(stringBtbutlerResponse.getData()));
                }
            }

            private Flowable<AliyunResult> authLogin(String authCode) {
                return Flowable.create(new FlowableOnSubscribe<AliyunResult>() {
                    @Override
                    public void subscribe(FlowableEmitter<AliyunResult> emitter) throws Throwable {
                        LoginBusiness.authCodeLogin(authCode, new ILoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                // Only a successful login restarts the validity window.
                                validTime = System.currentTimeMillis();
                                LogUtils.dTag(TAG, "阿里云登录检测通过");
                                AliyunResult aliyunResult1 = new AliyunResult(ExecuteTypeEnum.ALIYUN_LOGIN);
                                aliyunResult1.success();
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(aliyunResult1);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onLoginFailed(int code, String msg) {
                                LogUtils.dTag(TAG, "阿里云登录检测失败", code, msg);
                                AliyunResult aliyunResult1 = new AliyunResult(ExecuteTypeEnum.ALIYUN_LOGIN);
                                // The failure message joins the SDK text and the code, so msg
                                // denied with code 7 gives denied(7).
                                aliyunResult1.fail(msg + "(" + code + ")");
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(aliyunResult1);
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                }, BackpressureStrategy.LATEST);
            }
        }).replay(1).refCount();
        return loginAndResult;
    }

}
