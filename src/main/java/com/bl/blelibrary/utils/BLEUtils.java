/*
 * Public entry points for connecting an app to a lock over BLE. connectLockByBLE records the
 * device in GlobalParameterUtils and obtains the lock key, either from the caller or from the
 * server through SignUtils.getDeviceInfo. It then checks that Bluetooth is present and enabled and
 * starts BLEService with the device. Reconnection reuses the stored device, and disconnection
 * stops the service. The scanning helpers wrap the adapter's LE scan calls, and the status methods
 * read BLEService's connection and token flags.
 */
package com.bl.blelibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.WLSAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class BLEUtils {

    /**
     * Request code passed to startActivityForResult when Bluetooth is off. The calling activity
     * receives it in its activity result.
     */
    public static final int RECONNECT_CODE = 9978;

    /**
     * 连接锁
     *
     * @param activity
     * @param device
     */
    public static void connectLockByBLE(final Activity activity, final BluetoothDevice device) {
        // An empty key string makes the other overload fetch the key from the server.
        connectLockByBLE(activity, device, "");
    }

    /**
     * 连接锁
     *
     * @param activity
     * @param device
     * @param bluekeyStr 钥匙，为空时从服务端获取
     */
    public static void connectLockByBLE(final Activity activity, final BluetoothDevice device, String bluekeyStr) {
        // The connect, reconnect and disconnect methods require WLSAPI initialisation; without it
        // they log and do nothing. Scanning and the status getters skip this check.
        if (!WLSAPI.isInit()) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // The device is stored before any other check, even when it is null, so
        // reconnectionLockByBLE later reuses it.
        GlobalParameterUtils.getInstance().setDevice(device);
        if (TextUtils.isEmpty(bluekeyStr)) {
            if (device == null) {
                return;
            }
            // Server path: the device info arrives asynchronously, so the service is started from
            // inside the callback.
            SignUtils.getDeviceInfo(device.getAddress(), new HttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    DeviceListBean bean = new DeviceListBean();
                    try {
                        // A missing lockKey or password throws JSONException, which is only
                        // printed, so no key is stored and no service starts.
                        bean.setLockKey(jsonObject.getString("lockKey"));
                        bean.setPassword(jsonObject.getString("password"));
                        // 检测是否开启蓝牙
                        if (mBluetoothAdapter == null) {
                            // Without a Bluetooth adapter, nothing is stored or started.
                            return;
                        }
                        if (!mBluetoothAdapter.isEnabled()) {
                            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // When Bluetooth is off, this call does not start the service. The
                            // caller receives RECONNECT_CODE and must connect again.
                            activity.startActivityForResult(enableBtIntent, RECONNECT_CODE);
                        } else {
                            // A comma-separated key is passed on as text. Any other key is
                            // hex-decoded, so "0A1B" becomes two bytes.
                            if (bean.getLockKey().contains(",")) {
                                GlobalParameterUtils.getInstance().setKey(bean.getLockKey());
                            } else {
                                GlobalParameterUtils.getInstance().setKey(ConvertUtils.hexString2Bytes(bean.getLockKey()));
                            }
                            // An empty password leaves any previously stored password in place.
                            if (!TextUtils.isEmpty(bean.getPassword())) {
                                GlobalParameterUtils.getInstance().setPassword(bean.getPassword());// 解锁密码
                            }
                            if (device != null) {
                                // 启动BLEService
                                final Intent service = new Intent(activity,
                                        BLEService.class);
                                // The device is passed to BLEService as the CONNECT_DEVICE extra.
                                service.putExtra("CONNECT_DEVICE",
                                        device);
                                activity.startService(service);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(JSONObject jsonObject) {
                    try {
                        // On failure the code only logs the status and message fields of the
                        // response.
                        Log.e("error", "code=" + jsonObject.getInt("status") + " message" + jsonObject.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {

            final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // 检测是否开启蓝牙
            if (mBluetoothAdapter == null) {
                return;
            }
            if (!mBluetoothAdapter.isEnabled()) {
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, RECONNECT_CODE);
            } else {
                // A key supplied by the caller is always hex-decoded; unlike the server path, a
                // comma-separated form gets no special handling.
                GlobalParameterUtils.getInstance().setKey(ConvertUtils.hexString2Bytes(bluekeyStr));
                // With a null device the key is stored, but no service starts.
                if (device != null) {
                    // 启动BLEService
                    final Intent service = new Intent(activity,
                            BLEService.class);
                    service.putExtra("CONNECT_DEVICE",
                            device);
                    activity.startService(service);
                }
            }
        }
    }

    // 重连锁
    public static void reconnectionLockByBLE(final Activity activity, String bluekeyStr) {
        if (!WLSAPI.isInit()) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // Reuses the device stored by the last connect call.
        connectLockByBLE(activity, GlobalParameterUtils.getInstance().getDevice(), bluekeyStr);
    }

    // 断开连接
    public static void disconnectBLE(final Activity activity) {
        if (!WLSAPI.isInit()) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // 断开连接
        final Intent service = new Intent(activity,
                BLEService.class);
        // Disconnecting is done by stopping BLEService.
        activity.stopService(service);
    }

    /**
     * 扫描设备
     *
     * @param activity
     * @param leScanCallback
     */
    public static void startLeScan(Activity activity, BluetoothAdapter.LeScanCallback leScanCallback) {
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // From API level M onward, scanning needs coarse location permission. If it is missing,
        // the permission is requested with code 123 and no scan starts, so the caller must call
        // again after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
            } else {
                mBluetoothAdapter.startLeScan(leScanCallback);
            }
        } else {
            mBluetoothAdapter.startLeScan(leScanCallback);
        }
    }

    /**
     * 停止扫描
     *
     * @param leScanCallback
     */
    public static void stopLeScan(BluetoothAdapter.LeScanCallback leScanCallback) {
        // A null callback is ignored.
        if (leScanCallback != null) {
            final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            mBluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * This method and the two below delegate to static state in BLEService.
     */
    public static int getConnectStatus() {
        return BLEService.getConnectState();
    }

    public static boolean isGetToken() {
        return BLEService.isGetToken();
    }

    public static void setGetToken(boolean getToken) {
        BLEService.setGetToken(getToken);
    }

}
