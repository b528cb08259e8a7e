/*
 * Backs the user password-add screen: it writes the view's password to the lock over Bluetooth,
 * records it on the server, and loads lock info. The lock step returns its authId to the view
 * through addPwdToDeviceSuccess. The server step is the separate addPwd call, and dismissing its
 * success tip pops the screen.
 */
package com.talmerel.home.presenter.home.lock.password;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.password.LockUserPasswordAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockUserPasswordAddPresenter extends GPresenter<LockUserPasswordAddFragment> {


    /**
     * 添加密码到锁具上
     */
    public void addPwdDevice() {
        // The loading tip's second argument is true only when the lock at the view's MAC address
        // is not connected.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(getView().getMac()));
        // The lock-side authId from a successful add is passed to addPwdToDeviceSuccess, and a
        // failure shows the lock's message.
        Lock.dispatch(getView(), getView().getMac()).addAuth(getView().addPassword(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void success(AddAuthResult data) {
                        // The Bluetooth callback may run after the view has been detached, so the
                        // null check comes before any view call.
                        if (null == getView()) {
                            return;
                        }
                        getView().addPwdToDeviceSuccess(data.getAuthId());
                    }

                    @Override
                    public void failure(int errorcode, String message) {
                        if (null == getView()) {
                            return;
                        }
                        getView().showTipsFail(message, null);
                    }
                });
    }

    /**
     * Records the password on the server under the "password" auth type. A failure shows the
     * exception's message.
     */
    public void addPwd(AuthAddRequest request) {
        BthomeApi.getLockAuthService().authAdd("password", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Leaves the screen only once the success tip is dismissed, not
                                // when the response first arrives.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    /**
     * 获取锁信息
     *
     * @param deviceId
     */
    public void getLockInfo(Long deviceId) {
        // Requests lock info with showAuthAmount turned off and passes a successful result to
        // getLockInfoSuccess.
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

}
