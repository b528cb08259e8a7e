/*
 * Singleton that turns raw BLE scan results into BleLockInfo objects and fans them out. startScan
 * installs one BleScanCallback on BleScan. Each result is parsed on the UI thread, classified by
 * broadcast bytes and name, and refined by a per-type parse class found by reflection. It is then
 * handed to every registered scan callback and to the find listeners for its MAC, and its
 * discovery time is recorded. A 2000 ms timer runs alongside and re-reports locks that Lock says
 * are connected, so they keep counting as found; isFind reads the recorded times.
 */
package com.talmerel.blelock.lock;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.talmerel.blelock.ble.BleScan;
import com.talmerel.blelock.ble.callback.BleScanCallback;
import com.talmerel.blelock.lock.callback.BleLockScanCallback;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;
import com.talmerel.blelock.utils.UIUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LockScan {
    private static final String TAG = "LockScan";

    /**
     * Registered scan callbacks; _startScan keeps duplicates out and _stopScan() empties it.
     */
    private final List<BleLockScanCallback> bleLockScanCallbackList;

    public static LockScan getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final LockScan instance = new LockScan();
    }

    /**
     * Find listeners per MAC; copy-on-write lists let a listener remove itself while onFind is
     * being dispatched.
     */
    private final Map<String, CopyOnWriteArrayList<LockFindListener>> findListenerMap = new HashMap<>();

    /**
     * Last time in millis each MAC was seen, written both by the UI-thread scan handler and by the
     * timer thread, hence the concurrent map.
     */
    private final Map<String, Long> findTimeMap;

    public LockScan() {
        bleLockScanCallbackList = new ArrayList<>();
        findTimeMap = new ConcurrentHashMap<>();
    }

    /**
     * True when the MAC was seen less than 2000 ms ago: seen at 10000 and asked at 11999 gives
     * true, asked at 12000 gives false. Unknown MACs give false.
     */
    public static boolean isFind(String mac) {
        Long findTime = getInstance().findTimeMap.get(mac);
        if (findTime == null) {
            return false;
        }
        return System.currentTimeMillis() - findTime < 2000L;
    }

    /**
     * Registers a listener for one MAC, creating its list on first use; adding the same listener
     * twice has no effect.
     */
    public static void addLockFindListener(String mac, LockFindListener listener) {
        CopyOnWriteArrayList<LockFindListener> listenerList = getInstance().findListenerMap.get(mac);
        if (listenerList == null) {
            listenerList = new CopyOnWriteArrayList<>();
            getInstance().findListenerMap.put(mac, listenerList);
        }
        if (listenerList.contains(listener)) {
            return;
        }
        listenerList.add(listener);
    }

    public static void removeLockFindListener(String mac, LockFindListener listener) {
        CopyOnWriteArrayList<LockFindListener> listenerList = getInstance().findListenerMap.get(mac);
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    public static boolean hasThisLockFindListener(String mac, LockFindListener listener) {
        CopyOnWriteArrayList<LockFindListener> listenerList = getInstance().findListenerMap.get(mac);
        if (listenerList == null) {
            return false;
        }
        return listenerList.contains(listener);
    }

    /**
     * Adds the callback, ignored if already present, and starts scanning plus the connected-lock
     * timer.
     */
    public static void startScan(BleLockScanCallback bleLockScanCallback) {
        getInstance()._startScan(bleLockScanCallback);
    }

    /**
     * Restarts scanning and the timer without registering a callback, serving the existing list.
     */
    public static void restartScan() {
        getInstance()._startScan(null);
    }

    private BleScanCallback bleScanCallback;

    private void _startScan(BleLockScanCallback bleLockScanCallback) {
        if (bleLockScanCallback != null) {
            if (!bleLockScanCallbackList.contains(bleLockScanCallback)) {
                bleLockScanCallbackList.add(bleLockScanCallback);
            }
        }
        LogUtils.dTag(TAG, "bleLockScanCallbackList.size() = " + bleLockScanCallbackList.size());
        // The BleScan callback is built and installed once and reused on later starts, so
        // restarting does not stack callbacks.
        if (bleScanCallback == null) {
            bleScanCallback = new BleScanCallback() {
                @Override
                public void scanning(ScanResult scanResult) {
                    // Everything below runs on the UI thread, so scan callbacks and find listeners
                    // are invoked there.
                    UIUtils.runOnUiThread(() -> {
                        BleLockInfo bleLockInfo = LockScan.this.parse(scanResult);
                        if (bleLockInfo.getDeviceEnum() != DeviceEnum.UNKNOWN) {
                            String deviceEnumName = bleLockInfo.getDeviceEnum().name();
                            // For a known type the class name comes from the enum name, e.g. R7
                            // gives com.talmerel.blelock.lock.device.r7.BleR7LockInfo, whose
                            // static parse(BleLockInfo) refines the info; if the class or method
                            // is missing, the generic info is kept.
                            String className = "com.talmerel.blelock.lock.device." + deviceEnumName.toLowerCase(Locale.ROOT) + ".Ble" + deviceEnumName.toUpperCase(Locale.ROOT) + "LockInfo";
                            try {
                                Class<?> clazz = Class.forName(className);
                                bleLockInfo = (BleLockInfo) clazz.getMethod("parse", BleLockInfo.class).invoke(null, bleLockInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        for (BleLockScanCallback bleLockScanCallback1 : bleLockScanCallbackList) {
                            bleLockScanCallback1.scanning(bleLockInfo);
                        }
                        // Listeners run before the time below is stored, so isFind called inside
                        // onFind still reflects the previous sighting.
                        CopyOnWriteArrayList<LockFindListener> listenerList = findListenerMap.get(bleLockInfo.getMac());
                        if (listenerList != null) {
                            for (LockFindListener listener : listenerList) {
                                listener.onFind();
                            }
                        }
                        findTimeMap.put(bleLockInfo.getMac(), bleLockInfo.getDiscoveryTime());
                    });
                }

                @Override
                public void failure(BleMessageEnum bme) {
                    UIUtils.runOnUiThread(() -> {
                        for (BleLockScanCallback bleLockScanCallback1 : bleLockScanCallbackList) {
                            bleLockScanCallback1.failure(bme);
                        }
                    });
                }
            };
            BleScan.getInstance().setBleScanCallback(bleScanCallback);
        }
        // Called on every start, even when already scanning; the timerRunning guard keeps the
        // timer task from being scheduled twice.
        BleScan.getInstance().startScan();
        startScanConnectedLock();
    }

    public static void stopScan() {
        getInstance()._stopScan();
    }

    public static void stopScan(BleLockScanCallback bleLockScanCallback) {
        getInstance()._stopScan(bleLockScanCallback);
    }

    /**
     * Full stop that drops all callbacks, stops the BLE scan and cancels the timer.
     */
    private void _stopScan() {
        bleLockScanCallbackList.clear();
        BleScan.getInstance().stopScan();
        stopScanConnectedLock();
    }

    /**
     * Removes one callback and stops the BLE scan only when none remain; the connected-lock timer
     * keeps running.
     */
    private void _stopScan(BleLockScanCallback bleLockScanCallback) {
        bleLockScanCallbackList.remove(bleLockScanCallback);
        if (bleLockScanCallbackList.size() == 0) {
            BleScan.getInstance().stopScan();
        }
    }

    /**
     * Timer state; timerRunning makes repeated starts schedule the task only once.
     */
    private Timer timer;
    private TimerTask task;
    private boolean timerRunning = false;

    private void startScanConnectedLock() {
        if (timerRunning) {
            return;
        }
        timerRunning = true;
        if (timer == null) {
            timer = new Timer();
        }
        // 定义要执行的定时任务
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Only MACs already recorded by a scan are checked. A connected one gets a
                    // fresh time so isFind stays true, and its listeners and the scan callbacks
                    // are notified on the UI thread with the info Lock holds for it.
                    for (String mac : findTimeMap.keySet()) {
                        if (Lock.isConnect(mac)) {
                            findTimeMap.put(mac, System.currentTimeMillis());
                            CopyOnWriteArrayList<LockFindListener> listenerList = findListenerMap.get(mac);
                            if (listenerList != null) {
                                UIUtils.runOnUiThread(() -> {
                                    for (LockFindListener listener : listenerList) {
                                        listener.onFind();
                                    }
                                });
                            }
                            UIUtils.runOnUiThread(() -> {
                                for (BleLockScanCallback bleLockScanCallback : bleLockScanCallbackList) {
                                    BleLockInfo bleLockInfo = Lock.getBleLockInfo(mac);
                                    // Lock may hold no info for the MAC; the callback is then
                                    // skipped.
                                    if (bleLockInfo != null) {
                                        bleLockScanCallback.scanning(bleLockInfo);
                                    }
                                }
                            });
                        }
                    }
                }
            };
        }
        // 启动定时任务
        timer.schedule(task, 0, 2000);
    }

    /**
     * Cancels and nulls both task and timer, because a cancelled Timer or TimerTask cannot be
     * scheduled again; the next start builds fresh ones.
     */
    private void stopScanConnectedLock() {
        // 检查定时器是否正在运行
        if (!timerRunning) {
            System.out.println("定时器未在运行中");
            return;
        }

        timerRunning = false;
        // 取消定时任务
        if (task != null) {
            task.cancel();
            task = null;
        }
        // 停止定时器
        if (timer != null) {
            timer.cancel();
            timer.purge(); // 清除被取消的任务
            timer = null;
        }
    }

    /**
     * 从广播数据中找到ManufacturerData内容，找不到时返回原数据
     */
    public static byte[] getScanRecord(byte[] data) {
        // The record is walked as length-prefixed structures of a length byte, a type byte and a
        // payload; null gives an empty array.
        if (data == null) {
            return new byte[0];
        }
        // Example 02 01 06 05 FF AA BB CC DD: the first structure (length 2, type 01) is skipped
        // to index 3, where length is 5 and type is FF, so the 4 bytes AA BB CC DD are returned.
        for (int i = 0; i < data.length; ) {
            int length = data[i] & 0xFF;
            // A zero length byte is treated as padding and advances one byte.
            if (length == 0) {
                i += 1;
                continue;
            }
            // Stops when the structure would reach or pass the end of the array, returning the
            // input as is.
            if (i + length >= data.length) {
                break;
            }
            // ManufacturerData
            if (data[i + 1] == (byte) 0xFF) {
                // ManufacturerData内容长度
                byte[] bytes = new byte[length - 1];
                System.arraycopy(data, i + 2, bytes, 0, length - 1);
                return bytes;
            }
            i += length + 1;
        }
        return data;
    }


    /**
     * Builds a BleLockInfo and picks a device type in a fixed order; each later check applies only
     * while no type is set yet, and anything unmatched becomes UNKNOWN.
     */
    private BleLockInfo parse(ScanResult scanResult) {
        BleLockInfo bleLockInfo = new BleLockInfo();
        bleLockInfo.setDiscoveryTime(System.currentTimeMillis());
        byte[] broadcastData = getScanRecord(scanResult.getScanRecord().getBytes());
        bleLockInfo.setName(scanResult.getDevice().getName() != null ? scanResult.getDevice().getName() : "");
        bleLockInfo.setBroadcastData(broadcastData);
        // At least 16 payload bytes with a fixed 4-byte marker at offset 10 mean R7 or I7: R7 when
        // bytes 6 to 9 match its product code, otherwise I7.
        if (bleLockInfo.getBroadcastData().length >= 16 && TextUtils.equals(HexUtils.bytesToString(ByteUtils.copyBytes(bleLockInfo.getBroadcastData(), 10, 4)), "48455755")) {
            if (TextUtils.equals(HexUtils.bytesToString(ByteUtils.copyBytes(bleLockInfo.getBroadcastData(), 6, 4)), DeviceEnum.R7.getProductCode())) {
                bleLockInfo.setDeviceEnum(DeviceEnum.R7);
            } else {
                bleLockInfo.setDeviceEnum(DeviceEnum.I7);
            }
        }
        // Exactly 6 payload bytes plus one of two name prefixes mean G7.
        if (bleLockInfo.getDeviceEnum() == null && broadcastData.length == 6) {
            if (bleLockInfo.getName().startsWith("BLE-LOCK-") || bleLockInfo.getName().startsWith("BT-HOME-")) {
                bleLockInfo.setDeviceEnum(DeviceEnum.G7);
            }
        }
        // 20 or more bytes with FF 01 FF 02 at offsets 16 to 19, or the name prefix, mean MOD.
        if (bleLockInfo.getDeviceEnum() == null && broadcastData.length >= 20) {
            if ((broadcastData[16] == (byte) 0xFF && broadcastData[17] == (byte) 0x01 && broadcastData[18] == (byte) 0xFF && broadcastData[19] == (byte) 0x02) || bleLockInfo.getName().startsWith("BLE Device-")) {
                bleLockInfo.setDeviceEnum(DeviceEnum.MOD);
            }
        }
        if (bleLockInfo.getDeviceEnum() == null) {
            bleLockInfo.setDeviceEnum(DeviceEnum.UNKNOWN);
        }
        BluetoothDevice scanResultDevice = scanResult.getDevice();
        bleLockInfo.setMac(scanResultDevice.getAddress());
        bleLockInfo.setRssi(scanResult.getRssi());
        bleLockInfo.setBluetoothDevice(scanResultDevice);
        return bleLockInfo;
    }

    /**
     * Notified when a lock with the listener's MAC is seen in a scan or is found connected by the
     * timer.
     */
    public interface LockFindListener {
        void onFind();
    }
}
