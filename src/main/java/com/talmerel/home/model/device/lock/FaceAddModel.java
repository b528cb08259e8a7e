/*
 * Enrolls a face on the lock and then on the platform. addFaceDevice sends the face request from
 * getView().addFace() to the lock whose mac the fragment supplies. Its callbacks turn the
 * connecting tip into a dialog on find, return the lock's auth id through addFaceToDeviceSuccess,
 * or close the dialog and show the message on failure. addFace then posts the authorization under
 * the "face" type. The dialog stays open between the lock's success and addFace's response, which
 * closes it either way.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.FaceAddFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthAddRequest;

/**
 * 门锁-添加人脸ViewModel
 *
 */
public class FaceAddModel extends BaseViewModel<FaceAddFragment> {


    /**
     * 添加门锁人脸
     */
    public void addFaceDevice() {
        // 显示连接蓝牙提示
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(getView().getMac()));
        // The mac comes from the fragment rather than a parameter. Face enrollment passes 60000 to
        // addAuth, where card and fingerprint enrollment pass 20000.
        Lock.dispatch(getView(), getView().getMac())
                .addAuth(getView().addFace(), 60000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void find() {
                        // Returns early when the fragment has detached, because the lock can
                        // answer after the screen is closed.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideTips();
                        getView().showDialog();
                    }

                    @Override
                    public void success(AddAuthResult result) {
                        // Only forwards the lock's auth id; the platform record is written later
                        // through addFace.
                        if (getView() == null) {
                            return;
                        }
                        // 获取添加到设备授权成功
                        getView().addFaceToDeviceSuccess(result.getAuthId());
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // Closes the enrollment dialog before showing the lock's failure text.
                        getView().dismissDialog();
                        getView().showTipsFail(msg, null);
                    }
                });
    }


    /**
     * 添加人脸
     * @param request 请求体
     */
    public void addFace(AuthAddRequest request) {
        // Success closes the dialog and calls addFaceSuccess once the success tip is dismissed.
        // Failure closes the dialog and shows the server message.
        BthomeApi.getLockAuthService().authAdd("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().dismissDialog();
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addFaceSuccess();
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
