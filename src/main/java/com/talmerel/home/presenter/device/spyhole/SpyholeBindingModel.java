/*
 * Runs spyhole binding as a chain of stages and reports each one to the fragment through setStep
 * with a step number. setSpyholeInfoClick sends the device and Wi-Fi credentials to the lock over
 * Bluetooth. When the lock accepts them, the server bind runs, then the spyhole detail is fetched
 * for its iotId, then the device is woken up. Each stage starts only from the success callback of
 * the one before. The step field records how far the Bluetooth stage has reached, so a failure
 * there is reported at that step. getSpyholeSecret is a separate request outside this chain.
 */
package com.talmerel.home.presenter.device.spyhole;

import android.os.Handler;
import android.os.Looper;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.fragment.device.spyhole.SpyholeBindingFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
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

public class SpyholeBindingModel extends GPresenter<SpyholeBindingFragment> {

    /**
     * The last step shown during the Bluetooth stage, read by its failure callback; the server
     * stages pass fixed step numbers instead.
     */
    private Integer step = 0;
    /**
     * Sets step 1 before sending, so a failure that arrives before any progress is reported at
     * step 1.
     */
    public void setSpyholeInfoClick() {
        step = 1;
        getView().setStep(step, getString(R.string.tips_ble_connecting));
        setSpyInfo();
    }

    private void setSpyInfo() {


        // Every value is read from the view's BindWifiEntity, and the device serial number is sent
        // as the device name.
        SetSpyholeInfoParams params = new SetSpyholeInfoParams();
        params.setProductKey(getBindWifi().getProductKey());
        params.setProductSecret(getBindWifi().getProductSecret());
        params.setDeviceName(getBindWifi().getDeviceSn());
        params.setDeviceSecret(getBindWifi().getDeviceSecret());
        params.setWifiName(getBindWifi().getWifiName());
        params.setWifiPassword(getBindWifi().getWifiPassword());

        // The lock is picked by the MAC stored in the same entity the credentials come from.
        Lock.dispatch(getView(), getView().getBindWifi().getLockMac())
                .setSpyholeInfo(params, true)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void progress(Integer percent, String message) {

                        // Bluetooth callbacks can arrive after the fragment has gone, so each
                        // callback returns early when there is no view.
                        if (getView() == null) {
                            return;
                        }
                        // Zero percent shows step 2 but leaves the field unchanged, so a failure
                        // right after it still reports the earlier step.
                        if (percent == 0){
                            getView().setStep(2, message);
                        } else {
                            // map the transfer percentage onto the intermediate binding steps
                            float p1 = percent * 0.07f;
                            // For example, 1% gives ceil(0.07)+1 = 2, 50% gives ceil(3.5)+1 = 5,
                            // and 100% gives 7+1 = 8, so the Bluetooth stage spans steps 2 to 8
                            // and leaves 9 for the server.
                            step = ((int) Math.ceil(p1)) + 1;
                            getView().setStep(step, message);
                        }
                    }

                    @Override
                    public void success(BleResult data) {

                        if (getView() == null) {
                            return;
                        }
                        // The server bind starts only after the lock has confirmed the
                        // credentials.
                        bindByServer();
                    }

                    @Override
                    public void failure(int errorCode, String message) {

                        if (getView() == null) {
                            return;
                        }
                        // The failure is shown at the last step reached, not at a fixed number.
                        getView().stepFail(step, message);

                    }
                });

    }

    /**
     * Shows step 9 while the server binds the lock by its MAC; a failure here is reported at step
     * 10.
     */
    private void bindByServer() {
        getView().setStep(9, getString(R.string.tips_setting_up));

        SpyholeBindRequest request = new SpyholeBindRequest();
        request.setLockMac(getBindWifi().getLockMac());
        BthomeApi.getSpyholeService()
                .bindDevice(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        LogUtils.dTag(TAG, "bind device success");

                        // On success the chain moves on to fetch the iotId that the wakeup needs.
                        getIotId();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.dTag(TAG, e.getMessage());
                        getView().stepFail(10, getString(R.string.tips_spyhole_binding_failed));
                    }
                });
    }

    /**
     * Looks up the spyhole by the entity's lockId and stores the returned iotId back into the
     * entity for weakUpSpyhole.
     */
    private void getIotId() {

        BthomeApi.getSpyholeService().spyholeDetail(getBindWifi().getLockId())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        getBindWifi().setIotId(response.getIotId());
                        weakUpSpyhole();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // When the detail lookup fails, the flow still ends at step 11 as complete
                        // and skips the wakeup.
                        getView().setStep(11, getString(R.string.tips_spyhole_binding_complete));
                        LogUtils.dTag(TAG, "configured success");
                    }
                });

    }

    /**
     * Wakes the device on an io thread and gives up after 6 seconds; success and error both end at
     * step 11.
     */
    private void weakUpSpyhole(){
        RxPanelDevice rxPanelDevice = new RxPanelDevice(getBindWifi().getIotId());
        rxPanelDevice.wakeup()
                .subscribeOn(Schedulers.io())
                .timeout(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(getRxLife())
                .subscribe(result -> {
                    getView().setStep(11, getString(R.string.tips_spyhole_binding_complete));
                    LogUtils.dTag(TAG, "configured success");
                }, e -> {
                    // On error, the step update is posted to the main looper, so the view is
                    // changed on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            getView().setStep(11, getString(R.string.tips_spyhole_binding_complete));
                        }
                    });
                    LogUtils.dTag(TAG, "configured success");
                });
    }

    /**
     * Reads the entity from the view on each call, so it needs an attached fragment.
     */
    private BindWifiEntity getBindWifi() {
        return getView().getBindWifi();
    }

    /**
     * Requests the secret for the given spyhole id and passes the response to the view; failures
     * show a short toast.
     */
    public void getSpyholeSecret(Long spyholeId) {

        SpyholeSecretRequest request = new SpyholeSecretRequest();
        request.setSpyholeId(spyholeId);

        BthomeApi.getSpyholeService()
                .secret(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeSecretResponse>() {
                    @Override
                    protected void onResponse(SpyholeSecretResponse response) {

                        getView().getSecretSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The empty layout is hidden in onComplete rather than in onResponse.
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
