/*
 * Enrolls a fingerprint in two steps. addFingerDevice sends getView().addFinger() to the lock at
 * the fragment's mac, and its callbacks drive the fragment. find hides the connecting tip and
 * opens a dialog, success passes the lock's auth id to addFingerToDeviceSuccess, and failure
 * closes the dialog and shows the error. addFinger then saves the authorization on the platform as
 * "finger". The dialog opened in find is closed by a lock failure or by addFinger's response.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.FingerAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthAddRequest;

/**
 * 门锁-添加指纹ViewModel
 *
 */
public class FingerAddModel extends BaseViewModel<FingerAddFragment> {


    /**
     * 添加门锁指纹
     */
    public void addFingerDevice() {
        // 显示连接蓝牙提示
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(getView().getMac()));
        // The loading tip shown above gets a flag that is true only when the lock is not yet
        // connected. addAuth receives 20000 along with the fingerprint request.
        Lock.dispatch(getView(), getView().getMac())
                .addAuth(getView().addFinger(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {

                    @Override
                    public void find() {
                        // The base find runs before the null check, so it executes even when the
                        // fragment has detached.
                        super.find();
                        if (getView() == null) {
                            return;
                        }
                        getView().hideTips();
                        getView().showDialog();
                    }

                    @Override
                    public void success(AddAuthResult result) {
                        // A late lock reply after the fragment is gone is ignored here.
                        if (getView() == null) {
                            return;
                        }
                        // 获取添加到设备授权成功
                        getView().addFingerToDeviceSuccess(result.getAuthId());
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // Closes the dialog before the lock's error text is shown.
                        getView().dismissDialog();
                        getView().showTipsFail(msg, null);
                    }
                });
    }


    /**
     * 添加指纹
     * @param request 请求体
     */
    public void addFinger(AuthAddRequest request) {
        // On success the dialog closes, and addFingerSuccess waits for the success tip to be
        // dismissed. On failure the dialog closes and the server message is shown.
        BthomeApi.getLockAuthService().authAdd("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().dismissDialog();
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addFingerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().dismissDialog();
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
