/*
 * Drives the live-view screen of a peephole device through one RxPanelDevice: reading and setting
 * stream quality, reading the Wi-Fi signal, remote unlock and waking the device. init must run
 * first, because every other method uses the rxPanelDevice it creates and would hit a null field
 * otherwise. Property reads, writes and the unlock go through getCompose and getRxLife with
 * AliyunSubscriber callbacks. wakeUpSpyhole sets its own schedulers instead. Results and failures
 * are reported to the view.
 */
package com.talmerel.home.model.device.spyhole;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.properties.PropertiesData;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.RemoteUnLockArgs;
import com.talmerel.home.fragment.device.spyhole.SpyholeRealtimeFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class SpyholeRealtimeModel extends BaseViewModel<SpyholeRealtimeFragment> {

    /**
     * Created by init for one iotId and reused by every later call. Calling init again replaces
     * it.
     */
    private RxPanelDevice rxPanelDevice;

    public void init(String iotId){
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * 获取视频流清晰度
     */
    public void getQuality(){
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                        // Reads StreamVideoQuality from the property reply and shows it in the
                        // view before any write-back.
                        int streamVideoQuality = PanelDeviceDataUtils.getInt(o, "StreamVideoQuality");

                        getView().setQualityUI(streamVideoQuality);

                        //清晰度为2时,重新同步至设备
                        if (streamVideoQuality == 2){
                            // syncQuality ignores both outcomes, so a failed write still leaves
                            // the view showing 2.
                            syncQuality(streamVideoQuality);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void getWifiSignal(){
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        PropertiesData propertiesData = JsonUtils.parse(o.toString(), PropertiesData.class);
                        // The value is read through data, then WifiSignal, then value. Any request
                        // error shows 0 instead.
                        getView().setWifiSignal(propertiesData.getData().getWifiSignal().getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setWifiSignal(0);
                    }
                });
    }

    private void syncQuality(int quality){
        // Writes the same StreamVideoQuality property as setQuality, but its callbacks are empty,
        // so the view gets no feedback.
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(rxPanelDevice.getIotId(), "StreamVideoQuality", quality))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });;

    }

    public void setQuality(int quality){
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(rxPanelDevice.getIotId(), "StreamVideoQuality", quality))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The view changes only after the device accepts the value. The quality
                        // button is hidden on both paths.
                        getView().setQualityUI(quality);
                        getView().hideQualityBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideQualityBtn();
                    }
                });
    }

    /**
     * 执行远程解锁命令
     */
    public void unlock(String adminPassword){
        RemoteUnLockArgs args = new RemoteUnLockArgs();
        // A null or empty password leaves adminPassword unset in the remoteUnLock arguments.
        if (StringUtils.isNotEmpty(adminPassword)){
            args.setAdminPassword(adminPassword);
        }

        rxPanelDevice.invokeService("remoteUnLock", args)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShort("远程开锁请求成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void wakeUpSpyhole() {
        // The tip is hidden after the view gets the result, on success and failure alike.
        rxPanelDevice.wakeup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(getRxLife())
                .subscribe(result -> {

                    if (result.getResult()) {
                        getView().wakeUpSpyholeSuccess();
                    } else {
                        getView().wakeUpSpyholeFail(result.getMessage());
                    }
                    getView().hideTips();
                }, error -> {
                    String message = error.getMessage();
                    // A message that is empty, or whose default-charset byte count equals its
                    // character count, is replaced by the localized wakeup-failed text. For
                    // example, "timeout" has 7 characters and 7 bytes and is replaced. Messages
                    // with multi-byte characters are shown as they are.
                    if (StringUtils.isEmpty(message) || message.getBytes().length == message.length()) {
                        getView().wakeUpSpyholeFail(getString(R.string.tips_wakeup_failed_unable_monitor));
                    } else {
                        getView().wakeUpSpyholeFail(message);
                    }
                    getView().hideTips();
                });
    }
}
