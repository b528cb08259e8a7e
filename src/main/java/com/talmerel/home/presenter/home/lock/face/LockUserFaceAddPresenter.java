/*
 * Enrolls a face credential in two steps: first on the lock over Bluetooth, then on the server.
 * addFaceDevice sends the credential that the view builds in addFace() to the lock. In the
 * callback, the find() stage swaps the connecting tip for an in-progress dialog, success hands the
 * lock's auth id to the view, and failure closes the dialog and shows the lock's message. addFace
 * posts an AuthAddRequest to the "face" endpoint and dismisses that same dialog on either outcome,
 * so one dialog spans both steps. getLockInfo loads lock details for the view separately from the
 * add flow.
 */
package com.talmerel.home.presenter.home.lock.face;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.face.LockUserFaceAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockUserFaceAddPresenter extends GPresenter<LockUserFaceAddFragment> {

    public LockUserFaceAddPresenter() {
    }

    /**
     * 获取锁体信息
     */
    public void getLockInfo(Long deviceId) {
        // Credential counts are switched off in this request, and only the returned LockInfoResult
        // is forwarded to the view.
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {

                    }
                });
    }

    /**
     * 添加门锁凭证到设备
     */
    public void addFaceDevice(String mac) {
        // The second argument is the inverse of Lock.isConnect(mac): true when no link to this
        // lock is open yet, false when one already exists.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(mac));
        // The credential to write is read from the view's addFace() at call time, so the view must
        // have it built before this method runs.
        Lock.dispatch(getView(), mac)
                .addAuth(getView().addFace(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void find() {
                        super.find();
                        // The Bluetooth reply can arrive after the view has gone, so each callback
                        // stage returns early on a null view instead of throwing a
                        // NullPointerException.
                        if (null == getView()){
                            return;
                        }
                        getView().hideTips();

                        // 显示添加中提示弹窗
                        getView().showDialog();
                    }

                    // Only the lock-assigned auth id is passed on here; the dialog opened in
                    // find() stays up until addFace's response or failure dismisses it.
                    @Override
                    public void success(AddAuthResult result) {
                        if (null == getView()){
                            return;
                        }
                        // 添加成功
                        getView().addFaceToDeviceSuccess(result.getAuthId());
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (null == getView()){
                            return;
                        }
                        // The dialog is closed before the lock's message is shown as a failure
                        // tip, and that tip has no dismiss action.
                        getView().dismissDialog();
                        getView().showTipsFail(message, null);
                    }
                });
    }

    /**
     * 添加门锁凭证到服务器
     */
    public void addFace(AuthAddRequest request) {
        BthomeApi.getLockAuthService()
                .authAdd("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Closes the dialog that was opened in find() during the device step.
                        getView().dismissDialog();
                        // addFaceSuccess runs from the tip's dismiss listener, so the view moves
                        // on only after the success tip closes.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addFaceSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().dismissDialog();
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }
}
