/*
 * Presenter that activates a spyhole through its lock. It writes wifi settings to the lock over
 * Bluetooth, together with device credentials unless only wifi is being set. It then binds the
 * device on the server, looks up the spyhole's iot id and tries to wake the device. Each step
 * starts the next from its success callback: setSpyInfo, then bindByServer, getIotId and
 * weakUpSpyhole, with progress reported to the view throughout. Every step reads and writes the
 * BindWifiEntity held by the view. getSpyholeSecret is a separate request that hands secret data
 * to the view.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeActiveFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SpyholeBindRequest;
import com.talmerel.home.net.entity.request.SpyholeSecretRequest;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.net.entity.response.SpyholeSecretResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SpyholeActivePresenter extends GPresenter<SpyholeActiveFragment> {

    public void setSpyInfo() {
        getView().setProgress(0, getString(R.string.tips_ble_connecting));
        SetSpyholeInfoParams params = new SetSpyholeInfoParams();
        // When isOnlySetWifi is true, the product and device credentials are left unset and only
        // the wifi name and password are sent to the lock.
        if(!getBindWifi().isOnlySetWifi()){
            params.setProductKey(getBindWifi().getProductKey());
            params.setProductSecret(getBindWifi().getProductSecret());
            params.setDeviceName(getBindWifi().getDeviceSn());
            params.setDeviceSecret(getBindWifi().getDeviceSecret());
        }

        params.setWifiName(getBindWifi().getWifiName());
        params.setWifiPassword(getBindWifi().getWifiPassword());
        // The second argument tells the lock call whether credentials are included, using the same
        // isOnlySetWifi test as the branch above.
        Lock.dispatch(getView(), getView().getBindWifi().getLockMac())
                .setSpyholeInfo(params, !getBindWifi().isOnlySetWifi())
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void progress(Integer progress, String message) {
                        // Bluetooth callbacks can arrive after the view has gone, so each callback
                        // checks getView() first.
                        if (getView() == null) return;
                        // Progress is capped at 99 so that 100 is set only after the server steps
                        // finish; for example, a lock report of 100 is shown as 99.
                        if (progress >= 100) {
                            progress = 99;
                        }
                        getView().setProgress(progress, message);
                    }

                    @Override
                    public void success(BleResult result) {
                        if (getView() == null) return;
                        // A wifi-only update ends here with a success tip that pops back when
                        // dismissed; a full activation continues to the server binding.
                        if(getBindWifi().isOnlySetWifi()){
                            getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (getView() == null) return;
                                    getView().popBack();
                                }
                            });
                        }else{
                            bindByServer();
                        }
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) return;
                        getView().activateFail(message);
                    }
                });
    }

    private void bindByServer() {
        // Progress stays at 99 while the server steps run.
        getView().setProgress(99, getString(R.string.tips_setting_up));
        SpyholeBindRequest request = new SpyholeBindRequest();
        // Only the lock MAC is sent to bind the spyhole on the server.
        request.setLockMac(getBindWifi().getLockMac());
        BthomeApi.getSpyholeService().bindDevice(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        LogUtils.dTag(TAG, "bind device success");
                        getIotId();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        // The Bluetooth setup succeeded but the server binding did not, and the
                        // view is told that activation failed.
                        getView().activateFail(getString(R.string.tips_spyhole_binding_failed));
                    }
                });
    }


    private void getIotId() {
        BthomeApi.getSpyholeService().spyholeDetail(getBindWifi().getLockId())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        // The iot id is stored on the shared entity before the wake-up, because
                        // weakUpSpyhole reads it back from there.
                        getBindWifi().setIotId(response.getIotId());
                        weakUpSpyhole();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // If the detail lookup fails, the wake-up is skipped and activation still
                        // ends as complete, since the lock setup and the server binding have both
                        // succeeded by this point.
                        getView().setProgress(100, getString(R.string.tips_spyhole_binding_complete));
                        getView().activateSuccess();
                        LogUtils.dTag(TAG, "configured success");
                    }
                });
    }

    private void weakUpSpyhole() {
        // The wake-up runs on the io scheduler, is cut off after 6000 ms and delivers its result
        // on the main thread.
        new RxPanelDevice(getBindWifi().getIotId())
                .wakeup()
                .subscribeOn(Schedulers.io())
                .timeout(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(getRxLife())
                .subscribe(result -> {
                    // On a successful wake-up, progress reaches 100 and the view finishes the
                    // activation.
                    getView().setProgress(100, getString(R.string.tips_spyhole_binding_complete));
                    getView().activateSuccess();
                    LogUtils.dTag(TAG, "configured success");
                }, error -> {
                    // 唤醒失败或超时也按激活成功处理
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Failure and timeout end the same way as success, with progress at
                            // 100 and activateSuccess.
                            getView().setProgress(100, getString(R.string.tips_spyhole_binding_complete));
                            getView().activateSuccess();
                        }
                    });
                    LogUtils.dTag(TAG, "configured success");
                });
    }


    private BindWifiEntity getBindWifi() {
        // The entity is read from the view on every call, so the presenter keeps no copy and later
        // steps see changes such as the iot id set in getIotId.
        return getView().getBindWifi();
    }


    public void getSpyholeSecret(Long spyholeId) {
        SpyholeSecretRequest request = new SpyholeSecretRequest();
        request.setSpyholeId(spyholeId);
        BthomeApi.getSpyholeService().secret(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeSecretResponse>() {
                    @Override
                    protected void onResponse(SpyholeSecretResponse response) {
                        getView().getSecretSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed secret request shows only a toast with its message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Hiding the empty view is left to onComplete, separate from the success
                        // and failure handlers.
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
