/*
 * Serves the profile tab: it loads user info, signs the user out, and updates the avatar, the
 * nickname and the Wx binding through the user service. Logout runs in stages. The server logout
 * is sent with the push client id; after it succeeds, the Authorization entry is removed from
 * MMKV; then any LoginBusiness session is closed before the fragment is told. The other methods
 * follow one pattern: send a request, call back the fragment on success, and show a toast or tip
 * on failure.
 */
package com.talmerel.home.model.self;

import android.content.DialogInterface;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.self.TabSelfFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.BindWxRequest;
import com.talmerel.home.net.entity.request.LogoutRequest;
import com.talmerel.home.net.entity.request.UpdateHeadImgRequest;
import com.talmerel.home.net.entity.request.UpdateNicknameRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public class TabSelfModel extends BaseViewModel<TabSelfFragment> {

    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult userInfoResult) {
                        getView().getUserInfoSuccess(userInfoResult);
                        // The empty view is hidden on both success and failure, so the screen
                        // leaves its placeholder state even when loading fails.
                        getView().hideLayoutEmptyView();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }

    public void logout() {
        LogoutRequest logoutRequest = new LogoutRequest();
        // The push client id is read with the fragment's context, so the view must be attached
        // when logout is called.
        logoutRequest.setClientId(PushManager.getInstance().getClientid(getView().getContext()));
        BthomeApi.getUserService().logout(logoutRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        // The stored Authorization entry is removed only after the server accepts
                        // the logout; if the request fails, the entry stays in MMKV.
                        MMKV.defaultMMKV().remove("Authorization");
                        // With no active LoginBusiness session there is nothing more to close, so
                        // the fragment is told at once and the method returns.
                        if (!LoginBusiness.isLogin()) {
                            getView().logoutSuccess();
                            return;
                        }
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                getView().logoutSuccess();
                            }

                            @Override
                            public void onLogoutFailed(int errorCode, String errorMsg) {
                                // Error code 10011 is treated like a successful logout. Any other
                                // code is logged and toasted, and logoutSuccess is not called.
                                if (Objects.equals(10011, errorCode)) {
                                    getView().logoutSuccess();
                                } else {
                                    LogUtils.dTag(ApiSubscriber.TAG, errorCode, errorMsg);
                                    ToastUtils.showShort(errorMsg);
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The avatar request is built by the caller. Success only notifies the fragment, and a failure
     * shows a toast without any tip dialog.
     */
    public void updateHeadImg(UpdateHeadImgRequest updateHeadImgRequest) {
        BthomeApi.getUserService().updateHeadImg(updateHeadImgRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().upDateHeadImgSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Wraps the nickname in an UpdateNicknameRequest. The fragment's updateNicknameSuccess waits
     * until the success tip is dismissed.
     */
    public void updateNickname(String nickname) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        UpdateNicknameRequest updateNicknameRequest = new UpdateNicknameRequest();
        updateNicknameRequest.setNickName(nickname);
        BthomeApi.getUserService().updateNickname(updateNicknameRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().updateNicknameSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * code goes into BindWxRequest as given. bindWx and unbindWx both end in
     * changeWxStatusSuccess, so the fragment receives the same callback in either direction.
     */
    public void bindWx(String code) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BindWxRequest bindWxRequest = new BindWxRequest();
        bindWxRequest.setCode(code);
        BthomeApi.getUserService().bindWx(bindWxRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        // changeWxStatusSuccess runs before hideTips, so the fragment's reaction
                        // happens while the waiting tip is still showing.
                        getView().changeWxStatusSuccess();
                        getView().hideTips();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideTips();
                    }
                });
    }

    /**
     * Takes no arguments and sends no request body; it otherwise mirrors bindWx, including the
     * toast-and-hide handling of failures.
     */
    public void unbindWx() {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getUserService().unbindWx()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().changeWxStatusSuccess();
                        getView().hideTips();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideTips();
                    }
                });
    }
}
