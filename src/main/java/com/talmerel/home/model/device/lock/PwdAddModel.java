/*
 * Adds a password in two steps, on the lock over Bluetooth and on the server under the "password"
 * auth type. addPwdDevice sends the fragment's password payload to the lock at its MAC and returns
 * the lock's auth id through addPwdToDeviceSuccess. addPwd stores a caller-built request on the
 * server and calls addPwdSuccess once the success tip is dismissed.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.PwdAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthAddRequest;

public class PwdAddModel extends BaseViewModel<PwdAddFragment> {
    public void addPwd(AuthAddRequest request) {
        BthomeApi.getLockAuthService()
                .authAdd("password", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The fragment's addPwdSuccess waits for the user to dismiss this tip; a
                        // failure shows the server message and calls nothing on the fragment.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addPwdSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    public void addPwdDevice() {
        // The second argument is true only when the lock at that MAC is not yet connected; unlike
        // the palm vein flow, no find dialog is opened or closed.
        getView().showTipsLoading(R.string.tips_ble_connecting,!Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).addAuth(getView().addPassword(), 20000).setCallback(new BleLockResultCallback<AddAuthResult>() {
            @Override
            public void success(AddAuthResult result) {
                // getView can return null by the time a Bluetooth result arrives, so both
                // callbacks return early in that case.
                if (getView() == null) return;
                getView().addPwdToDeviceSuccess(result.getAuthId());
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (getView() == null) return;
                getView().showTipsFail(msg, null);
            }
        });
    }
}
