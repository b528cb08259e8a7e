/* Stand-in for the Aliyun devicecenter provisioning SDK (not served): local-network discovery. A device joins the
 * network through deviceJoined (a test, acting as the camera that read the QR code); it is then reported to the
 * running discovery on the main thread and its token is accepted by the cloud's token APIs. */
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.StandInCloud;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DeviceInfo> found = new ArrayList<>();
    private IDeviceDiscoveryListener listener;

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void startDiscovery(Context context, EnumSet<DiscoveryType> types, Map<String, Object> params,
                                            IDeviceDiscoveryListener listener) {
        this.listener = listener;
        if (!found.isEmpty()) report(listener, new ArrayList<>(found));
    }

    public synchronized void stopDiscovery() {
        listener = null;
    }

    /** A device with this product key, name and token comes online on the local network. */
    public static void deviceJoined(String productKey, String deviceName, String token) {
        DeviceInfo info = new DeviceInfo();
        info.productKey = productKey;
        info.deviceName = deviceName;
        info.token = token;
        StandInCloud.registerToken(token, productKey, deviceName);
        IDeviceDiscoveryListener l;
        synchronized (INSTANCE) {
            INSTANCE.found.add(info);
            l = INSTANCE.listener;
        }
        AddDeviceBiz.getInstance().onDeviceJoined(info);
        if (l != null) INSTANCE.report(l, new ArrayList<>(INSTANCE.found));
    }

    private void report(IDeviceDiscoveryListener l, List<DeviceInfo> devices) {
        main.post(() -> {
            if (l == listener) l.onDeviceFound(DiscoveryType.LOCAL_ONLINE_DEVICE, devices);
        });
    }
}
