/*
 * Runs the spyhole binding wizard and reports its progress to SpyholeBindingFragment as numbered
 * steps. setSpyholeInfoClick shows step 1, and setSpyInfo then writes the product, device and
 * Wi-Fi credentials to the lock over BLE. After BLE success, bindByServer registers the lock MAC
 * with the server, getIotId fetches the spyhole's iotId, and weakUpSpyhole wakes the device before
 * step 11 is shown. Each stage starts the next one from its success callback, so the stages run
 * strictly in this order. getSpyholeSecret is a separate request that hands the spyhole secret to
 * the fragment.
 */
package com.talmerel.home.model.device.spyhole;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.fragment.device.spyhole.SpyholeBindingFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.SpyholeBindRequest;
import com.talmerel.home.net.entity.request.SpyholeSecretRequest;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.net.entity.response.SpyholeSecretResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SpyholeBindingModel extends BaseViewModel<SpyholeBindingFragment> {
    /**
     * Holds the last step shown during the BLE stage; on a BLE failure this value goes to stepFail
     * so the fragment knows where the wizard stopped.
     */
    private Integer step = 0;

    /**
     * 设置猫眼信息点击触发
     */
    @SuppressLint("CheckResult")
    public void setSpyholeInfoClick() {
        // Resets the step to 1 on each click, so a retry after a failure starts from the
        // beginning.
        step = 1;
        getView().setStep(step, getString(R.string.tips_ble_connecting));
        setSpyInfo();
    }

    @SuppressLint("CheckResult")
    private void setSpyInfo() {
        SetSpyholeInfoParams params = new SetSpyholeInfoParams();
        params.setProductKey(getBindWifi().getProductKey());
        params.setProductSecret(getBindWifi().getProductSecret());
        // The device name sent to the lock is the entity's device serial number.
        params.setDeviceName(getBindWifi().getDeviceSn());
        params.setDeviceSecret(getBindWifi().getDeviceSecret());
        params.setWifiName(getBindWifi().getWifiName());
        params.setWifiPassword(getBindWifi().getWifiPassword());
        // 配置设备联网
        Lock.dispatch(getView(), getView().getBindWifi().getLockMac()).setSpyholeInfo(params, true)
            .setCallback(new BleLockResultCallback<BleResult>() {
                @Override
                public void progress(Integer step2, String message) {
                    if (getView() == null) {
                        return;
                    }
                    // BLE step 0 sets wizard step 2 directly. Other values are multiplied by 0.07,
                    // rounded up and increased by 1: 5 gives 0.35, then 1, then 2; 20 gives 1.4,
                    // then 2, then 3; 50 gives 3.5, then 4, then 5.
                    if (step2 == 0) {
                        getView().setStep(2, message);
                    } else {
                        float absStep = step2 * 0.07F;
                        step = (int) Math.ceil(absStep) + 1;
                        getView().setStep(step, message);
                    }
                }

                @Override
                public void success(BleResult bleResult) {
                    if (getView() == null) {
                        return;
                    }
                    // Only BLE success moves on to the server bind; a failure ends the wizard at
                    // the current step through stepFail.
                    bindByServer();
                }

                @Override
                public void failure(int code, String message) {
                    if (getView() == null) {
                        return;
                    }
                    getView().stepFail(step, message);
                }
            });
    }

    /**
     * 设置完成后服务端绑定
     */
    @SuppressLint("CheckResult")
    private void bindByServer() {
        // Step 9 marks the server stage; a server failure is reported as step 10 with the
        // binding-failed text.
        getView().setStep(9, getString(R.string.tips_setting_up));
        SpyholeBindRequest request = new SpyholeBindRequest();
        request.setLockMac(getBindWifi().getLockMac());
        BthomeApi.getSpyholeService().bindDevice(request)
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new ApiSubscriber<Void>() {
                @Override
                protected void onResponse(Void unused) {
                    LogUtils.dTag(TAG, "bind device success");
                    // getIotId runs only after the server has accepted the bind.
                    getIotId();
                }

                @Override
                protected void onFail(NetException e) {
                    LogUtils.dTag(TAG, e.getMessage());
                    getView().stepFail(10, getString(R.string.tips_spyhole_binding_failed));
                }
            });
    }

    /**
     * 获取iotId
     */
    @SuppressLint("CheckResult")
    private void getIotId() {
        BthomeApi.getSpyholeService().spyholeDetail(getBindWifi().getLockId())
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                @Override
                protected void onResponse(SpyholeDetailResponse response) {
                    // The iotId is stored on the shared BindWifiEntity, and weakUpSpyhole reads it
                    // from there to build its panel client.
                    getBindWifi().setIotId(response.getIotId());
                    weakUpSpyhole();
                }

                @Override
                protected void onFail(NetException e) {
                    // A failed detail lookup still marks step 11 as complete and skips the wakeup,
                    // because the server bind has already succeeded.
                    getView().setStep(11, getString(R.string.tips_spyhole_binding_complete));
                    LogUtils.dTag(TAG, "configured success");
                }
            });
    }

    @SuppressLint("CheckResult")
    private void weakUpSpyhole() {
        // 唤醒猫眼
        RxPanelDevice panelDeviceClient = new RxPanelDevice(getBindWifi().getIotId());
        // The wakeup runs on the IO scheduler and errors if there is no response within 6000 ms;
        // results are observed on the main thread.
        panelDeviceClient.wakeup()
            .subscribeOn(Schedulers.io())
            .timeout(6000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(getRxLife())
            .subscribe(response -> {
                getView().setStep(11, getString(R.string.tips_spyhole_binding_complete));
                LogUtils.dTag(TAG, "configured success");
            }, throwable -> {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getView().setStep(11, getString(R.string.tips_spyhole_binding_complete));
                    }
                });
                LogUtils.dTag(TAG, "configured success");
            });
    }

    private BindWifiEntity getBindWifi() {
        return getView().getBindWifi();
    }

    @SuppressLint("CheckResult")
    public void getSpyholeSecret(Long spyholeId) {
        // Only the spyhole id is sent; the server's response carries the secret.
        SpyholeSecretRequest request = new SpyholeSecretRequest();
        request.setSpyholeId(spyholeId);
        BthomeApi.getSpyholeService().secret(request)
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new ApiSubscriber<SpyholeSecretResponse>() {
                @Override
                protected void onResponse(SpyholeSecretResponse response) {
                    // The whole response goes to the fragment. A failure shows only a toast, and
                    // onComplete hides the empty layout view.
                    getView().getSecretSuccess(response);
                }

                @Override
                protected void onFail(NetException e) {
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onComplete() {
                    getView().hideLayoutEmptyView();
                }
            });
    }
}
