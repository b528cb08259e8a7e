/*
 * Presenter for a live spyhole screen that talks to the device through an RxPanelDevice built from
 * an iotId. init must run before any other method, because every call goes through rxPanelDevice.
 * The property reads drive the quality and Wi-Fi signal widgets, setQuality writes the stream
 * quality back, unlock calls the "remoteUnLock" service, and wakeUpSpyhole wakes the device.
 * Results go to the SpyholeRealtimeFragment view or to toasts. Each subscription is bound to the
 * view's lifecycle through getRxLife.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.properties.PropertiesData;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.RemoteUnLockArgs;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.JsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class SpyholeRealtimeModel extends GPresenter<SpyholeRealtimeFragment> {

    /**
     * Assigned only in init, so it stays null until init runs, and every other method would then
     * throw a NullPointerException.
     */
    private  RxPanelDevice rxPanelDevice;

    public SpyholeRealtimeModel(){}

    public void init(String iotId){
        this.rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * 获取视频画质
     */
    public void getQuality() {
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Reads the "StreamVideoQuality" property from the raw properties
                        // response; according to setQuality, 2 means HD and 1 means SD.
                        int quality = PanelDeviceDataUtils.getInt(bean, "StreamVideoQuality");
                        getView().setQualityUI(quality);
                        // When the device reports 2, the same value is written straight back
                        // through syncQuality; other values are only shown.
                        if (quality==2){
                            syncQuality(quality);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取WiFi信号强度
     */
    public void getWifiSignal() {
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object bean) {
                        //解析数据
                        PropertiesData jsonResp = JsonUtils.parse(bean.toString(), PropertiesData.class);
                        getView().setWifiSignal(jsonResp.getData().getWifiSignal().getValue());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed read shows a signal of 0 instead of a toast.
                        getView().setWifiSignal(0);
                    }
                });

    }

    /***
     * 设置功能参数
     */
    private void syncQuality(int quality) {
        //设置参数
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(rxPanelDevice.getIotId(), "StreamVideoQuality",quality))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    // Both callbacks are empty, so the result of this write is never shown to the
                    // user.
                    @Override
                    public void onSuccess(Object bean) {
                    }
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /***
     * 设置功能参数
     * @param quality 2高清、1标清
     */
    public void setQuality(int quality) {
        //设置参数
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(rxPanelDevice.getIotId(), "StreamVideoQuality", quality))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The view changes only after the device accepts the value. For example,
                        // setQuality(1) shows SD only on success.
                        getView().setQualityUI(quality);
                        // The quality selector is hidden on both the success and the error path.
                        getView().hideQualityBtn();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        getView().hideQualityBtn();
                    }
                });
    }


    /**
     * 远程开锁
     */
    public void unlock(String adminPassword) {

        RemoteUnLockArgs args = new RemoteUnLockArgs();
        // The password is set only when it is non-null and non-empty; otherwise the args go out
        // without it.
        if (StringUtils.isNotEmpty(adminPassword)){
            args.setAdminPassword(adminPassword);
        }
        rxPanelDevice.invokeService("remoteUnLock", args)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object bean) {
                        ToastUtils.showShort("远程开锁请求成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 远程唤醒猫眼
     */
    public void wakeUpSpyhole() {
        // Sets the threads directly with subscribeOn and observeOn instead of calling getCompose.
        rxPanelDevice.wakeup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(getRxLife())
                .subscribe(result->{
                    // A result that completes normally can still report failure, and its message
                    // is passed to the view.
                    if (result.getResult()){
                        getView().wakeUpSpyholeSuccess();
                    }else {
                        getView().wakeUpSpyholeFail(result.getMessage());
                    }
                    //无论成功还是失败，都要关闭loading dialog
                    getView().hideTips();
                },throwable -> {
                    String msg = throwable.getMessage();
                    // 只有含多字节字符（如中文）的错误信息才直接展示
                    if (StringUtils.isEmpty(msg) || (msg.getBytes().length == msg.length())) {
                        getView().wakeUpSpyholeFail(getString(R.string.tips_wakeup_failed_unable_monitor));
                    } else {
                        getView().wakeUpSpyholeFail(msg);
                    }
                    //无论成功还是失败，都要关闭loading dialog
                    getView().hideTips();

                });
    }
}
