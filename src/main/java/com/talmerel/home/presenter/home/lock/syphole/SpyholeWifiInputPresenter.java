/*
 * Presenter for the spyhole Wi-Fi setup page. It prefills the network name, then sends the name
 * and password to the lock over Bluetooth. getWifiName reads the device's reported WifiName
 * property; if that read fails, it falls back to the SSID of the phone's current connection.
 * setSpyInfo dispatches to the lock MAC found in the view's bound Wi-Fi data. After either success
 * or failure it shows a tip and leaves the page once the tip is dismissed.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.properties.PropertiesData;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeWifiInputFragment;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalbezo.arch.presenter.GPresenter;

public class SpyholeWifiInputPresenter extends GPresenter<SpyholeWifiInputFragment> {

    public SpyholeWifiInputPresenter() {

    }

    /**
     * 获取WiFi名称，失败时取手机当前连接的WiFi名称
     * @param iotId 三元组Id
     */
    public void getWifiName(String iotId) {
        // Each call builds its own device object; none is kept on the presenter.
        RxPanelDevice rxPanelDevice = new RxPanelDevice(iotId);
        rxPanelDevice.getProperties().compose(getCompose()).to(getRxLife()).subscribe(new AliyunSubscriber() {
            @Override
            public void onSuccess(Object bean) {

                PropertiesData res = new Gson().fromJson(bean.toString(),PropertiesData.class);
                LogUtils.d(bean.toString());

                // Assumes the parsed data contains a WifiName entry.
                getView().getWifiNameSuccess(res.getData().getWifiName().getValue());

            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e(throwable);
                // The system Wi-Fi service is taken from the application context reached through
                // the view's activity.
                WifiManager wifiManager = (WifiManager)getView().getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Android wraps SSIDs in quotes, so "\"HomeNet\"" becomes HomeNet. It reports an
                // unknown network as "<unknown ssid>", which the bracket removal turns into
                // "unknown ssid".
                String name = wifiManager.getConnectionInfo().getSSID().replace("\"","").replace("<","").replace(">","");
                // When the phone has no known SSID, the view is left unchanged.
                if(!TextUtils.equals(name, "unknown ssid")) {
                    getView().getWifiNameSuccess(name);
                }
            }
        });

    }

    /**
     * 配网
     */
    public void setSpyInfo(String wifiName, String wifiPassword ) {
        SetSpyholeInfoParams params = new SetSpyholeInfoParams();
        params.setWifiName(wifiName);
        params.setWifiPassword(wifiPassword);
        // The name and password go to the lock whose MAC comes from the view's bound Wi-Fi entry.
        Lock.dispatch(getView(), getView().getBindWifi().getLockMac()).setSpyholeInfo(params,false)
                .setCallback(new BleLockResultCallback<BleResult>(){
                    @Override
                    public void progress(Integer value, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        if (value >= 100) {
                           value = 99;
                        }
                    }

                    @Override
                    public void success(BleResult data) {
                        if (getView() == null) {
                            return;
                        }
                        // Leaves the page only after the success tip is dismissed, and checks
                        // again in case the view went away meanwhile.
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
                    public void failure(int errCode, String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        // Shows a fixed failure tip, ignoring errCode and errMsg, and then leaves
                        // the page just as the success path does.
                        getView().showTipsFail(R.string.tips_set_fail, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (getView() == null) {
                                    return;
                                }
                                getView().popBack();
                            }
                        });
                    }
                });
    }

}
