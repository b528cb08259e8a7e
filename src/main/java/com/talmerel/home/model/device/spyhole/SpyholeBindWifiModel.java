/*
 * Sends a Wi-Fi name and password to a lock over BLE, and finds a Wi-Fi name to prefill on the
 * screen. setSpyholeInfoClick reads both values from the fragment's BindWifiEntity through
 * getBindWifi and dispatches the BLE command. It turns the command's progress, success and failure
 * into loading, success and failure tips, and on success it closes the screen once the success tip
 * is dismissed. getWifiName asks the cloud panel for the device's properties and, if that request
 * fails, falls back to the SSID the phone is connected to. Both methods reach the fragment through
 * getView, so the fragment must be attached when either one starts.
 */
package com.talmerel.home.model.device.spyhole;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.properties.PropertiesData;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.fragment.device.spyhole.SpyholeBindWifiFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

public class SpyholeBindWifiModel extends BaseViewModel<SpyholeBindWifiFragment> {

    /**
     * 设置猫眼信息点击触发
     */
    @SuppressLint("CheckResult")
    public void setSpyholeInfoClick() {
        // Passes the connecting tip together with whether the lock at the entity's MAC is not yet
        // connected over BLE.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(getBindWifi().getLockMac()));
        SetSpyholeInfoParams params = new SetSpyholeInfoParams();
        params.setWifiName(getBindWifi().getWifiName());
        params.setWifiPassword(getBindWifi().getWifiPassword());
        // 配置设备联网
        Lock.dispatch(getView(), getBindWifi().getLockMac()).setSpyholeInfo(params, false)
            .setCallback(new BleLockResultCallback<BleResult>() {
                @Override
                public void progress(Integer step, String message) {
                    // BLE callbacks can arrive after the fragment has gone, so each callback
                    // returns early when getView is null.
                    if (getView() == null) {
                        return;
                    }
                    getView().showTipsLoading(message);
                }

                @Override
                public void success(BleResult bleResult) {
                    if (getView() == null) {
                        return;
                    }
                    // popBack runs from the dismiss listener, so the screen closes only after the
                    // success tip is dismissed, and only if the view still exists at that moment.
                    getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (getView() == null) {
                                return;
                            }
                            getView().popBack();
                        }
                    });
                }

                @Override
                public void failure(int code, String message) {
                    if (getView() == null) {
                        return;
                    }
                    getView().showTipsFail(message, null);
                }
            });
    }

    private BindWifiEntity getBindWifi() {
        return getView().getBindWifi();
    }

    public void getWifiName(String iotId) {
        RxPanelDevice panelDeviceClient = new RxPanelDevice(iotId);
        panelDeviceClient.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response text is parsed as PropertiesData, and the value of its
                        // wifiName property is handed to the fragment.
                        PropertiesData propertiesData = new Gson().fromJson(o.toString(), PropertiesData.class);
                        getView().getWifiNameSuccess(propertiesData.getData().getWifiName().getValue());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The fallback reads the phone's current connection through the
                        // application context, so it does not depend on the device's reported
                        // properties.
                        LogUtils.e(throwable);
                        WifiManager wifiManager = (WifiManager) getView().getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // getSSID wraps names in double quotes. Removing quotes and angle brackets
                        // turns a quoted "Home" into Home, and turns the platform's <unknown ssid>
                        // placeholder into unknown ssid, which the next check rejects so no name
                        // is filled in.
                        String wifiName = wifiManager.getConnectionInfo().getSSID().replace("\"", "").replace("<", "").replace(">", "");
                        if (!TextUtils.equals(wifiName, "unknown ssid")) {
                            getView().getWifiNameSuccess(wifiName);
                        }
                    }
                });
    }
}
