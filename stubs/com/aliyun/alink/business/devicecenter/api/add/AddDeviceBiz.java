/* Stand-in for the Aliyun devicecenter provisioning SDK (not served): QR provisioning of the device it is given.
 * toggleProvision issues a fresh token in the QR-ready status; the result arrives when a device of that product
 * joins the local network (LocalDeviceMgr.deviceJoined), all on the main thread. */
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.UUID;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DeviceInfo device;
    private IAddDeviceListener listener;
    private String token;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void startAddDevice(Context context, IAddDeviceListener listener) {
        this.listener = listener;
        final DeviceInfo d = device;
        main.post(() -> {
            if (listener != this.listener) return;
            boolean ok = d != null && d.productKey != null;
            listener.onPreCheck(ok, null);
            if (ok) listener.onProvisionPrepare(1);
        });
    }

    /**
     * ssid, password and timeoutSeconds go unused here, so no provisioning ever times out, unlike
     * the Aliyun SDK, which fails it after the timeout.
     */
    public void toggleProvision(String ssid, String password, int timeoutSeconds) {
        final IAddDeviceListener l = listener;
        if (l == null) return;
        this.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject msg = new JsonObject();
        msg.addProperty("t", token);
        final String message = msg.toString();
        main.post(() -> {
            if (l != listener) return;
            l.onProvisioning();
            l.onProvisionStatus(ProvisionStatus.QR_PROVISION_READY.setMessage(message));
        });
    }

    public void stopAddDevice() {
        listener = null;
        token = null;
    }

    /** Called when a device joins the local network: ends a running provisioning of its product. */
    public void onDeviceJoined(DeviceInfo joined) {
        final IAddDeviceListener l = listener;
        if (l == null || device == null || token == null || !device.productKey.equals(joined.productKey)) return;
        listener = null;
        token = null;
        main.post(() -> l.onProvisionedResult(true, joined, null));
    }
}
