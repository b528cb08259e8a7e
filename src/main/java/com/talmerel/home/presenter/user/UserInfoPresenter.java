/*
 * Backs the user info screen: it loads the profile, logs out, changes the avatar and nickname, and
 * binds or unbinds Wx. Each action sends a user service request through getCompose() and
 * getRxLife() and reports back to UserInfoFragment. The nickname and Wx actions open a loading tip
 * first, and every branch must then replace or close it. Logout has two steps: the server logout
 * must succeed before the stored Authorization entry is removed and the LoginBusiness session is
 * ended.
 */
package com.talmerel.home.presenter.user;

import android.content.DialogInterface;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.home.R;
import com.talmerel.home.fragment.user.UserInfoFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.BindWxRequest;
import com.talmerel.home.net.entity.request.LogoutRequest;
import com.talmerel.home.net.entity.request.UpdateHeadImgRequest;
import com.talmerel.home.net.entity.request.UpdateNicknameRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.igexin.sdk.PushManager;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

/**
 * 用户信息 presenter
 */
public class UserInfoPresenter extends GPresenter<UserInfoFragment> {

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult data) {
                        getView().getUserInfoSuccess(data);
                        // This is called on both branches, so the empty placeholder disappears
                        // whether or not the profile arrived.
                        getView().hideLayoutEmptyView();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }

    /**
     * 退出登陆
     */
    public void logout() {
        LogoutRequest request = new LogoutRequest();
        // The push client id comes from PushManager using the view's context, so getView() must
        // return a live fragment when logout() is called.
        request.setClientId(PushManager.getInstance().getClientid(getView().getContext()));
        BthomeApi.getUserService().logout(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The saved Authorization value is removed only after the server accepts
                        // the logout. If the request fails, onFail leaves it stored in MMKV.
                        MMKV.defaultMMKV().remove("Authorization");

                        // 登录状态判断
                        if (!LoginBusiness.isLogin()) {
                            getView().logoutSuccess();
                            return;
                        }
                        // 执行退出登录操作
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                getView().logoutSuccess();
                            }

                            @Override
                            public void onLogoutFailed(int code, String errorMessage) {
                                // SDK failure code 10011 is handled like a successful logout. Any
                                // other code is logged and toasted, and logoutSuccess is not
                                // called, even though the server logout and the token removal have
                                // already happened.
                                if (Objects.equals(10011, code)) {
                                    getView().logoutSuccess();
                                } else {
                                    LogUtils.dTag(ApiSubscriber.TAG, code, errorMessage);
                                    ToastUtils.showShort(errorMessage);
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // A server failure is logged with the exception and toasted; nothing local
                        // is cleared.
                        LogUtils.dTag(TAG, ex);
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }

    /**
     * 更新头像
     */
    public void updateHeadImg(UpdateHeadImgRequest request) {
        BthomeApi.getUserService().updateHeadImg(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Only success reaches the view; a failure just shows a toast.
                        getView().upDateHeadImgSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }

    /**
     * 更新昵称
     */
    public void updateNickname(String nickName) {
        // The loading tip opened here is later replaced by the success or fail tip in the
        // callbacks.
        getView().showTipsLoading(getString(R.string.tips_waiting));
        UpdateNicknameRequest request = new UpdateNicknameRequest();
        request.setNickName(nickName);
        BthomeApi.getUserService().updateNickname(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // updateNicknameSuccess waits until the success tip is dismissed, so the
                        // view reacts only after the confirmation has been shown.
                        getView().showTipsSuccess(getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().updateNicknameSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // The fail tip shows the server message and has no dismiss listener, so
                        // updateNicknameSuccess is never reached on error.
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }

    /**
     * 绑定微信
     */
    public void bindWx(String code) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BindWxRequest request = new BindWxRequest();
        // The code is forwarded as given; it is not checked here for null or empty values.
        request.setCode(code);
        BthomeApi.getUserService().bindWx(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().changeWxStatusSuccess();
                        // hideTips runs in both branches to close the loading tip opened above. On
                        // success, changeWxStatusSuccess is called before it.
                        getView().hideTips();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                        getView().hideTips();
                    }
                });
    }

    /**
     * 解绑微信
     */
    public void unbindWx() {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        // Unbinding sends no request body. The callbacks mirror bindWx, so the view refreshes its
        // Wx state through the same changeWxStatusSuccess method.
        BthomeApi.getUserService().unbindWx()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().changeWxStatusSuccess();
                        getView().hideTips();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        ToastUtils.showShort(ex.getMessage());
                        getView().hideTips();
                    }
                });
    }
}
