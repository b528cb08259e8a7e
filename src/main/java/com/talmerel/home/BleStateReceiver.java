package com.talmerel.home;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockScanCallback;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.blelock.message.BleMessageEnum;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app-wide scan for the BLE locks running while the main screen is up, the app is in the
 * foreground and Bluetooth is on. Every lock the scan sees is handed to Lock, so operations
 * dispatched by MAC alone get their lock info, and LockScan's find listeners and isFind work
 * without a screen of their own scanning. MainFragment registers it for
 * BluetoothAdapter.ACTION_STATE_CHANGED.
 */
public class BleStateReceiver extends BroadcastReceiver {
    private static final String TAG = "BleStateReceiver";

    /**
     * Product model picked by the user for I7 locks whose broadcast does not carry it, by MAC.
     */
    private final Map<String, I7ProductEnum> i7ProductMap = new HashMap<>();

    /**
     * Between onCreate and onDestroy, i.e. while the main screen exists.
     */
    private boolean created;

    /**
     * False while the app is in the background.
     */
    private boolean foreground = true;

    private final BleLockScanCallback scanCallback = new BleLockScanCallback() {
        @Override
        public void scanning(BleLockInfo bleLockInfo) {
            // Sightings the library cannot identify as a known lock are dropped, so Lock never
            // holds them.
            if (bleLockInfo.getDeviceEnum() == DeviceEnum.UNKNOWN) {
                return;
            }
            // The user's model is filled in before addBleLock, so Lock receives the completed
            // info.
            if (bleLockInfo instanceof BleI7LockInfo) {
                applyI7ProductEnum((BleI7LockInfo) bleLockInfo);
            }
            Lock.addBleLock(bleLockInfo);
        }

        @Override
        public void failure(BleMessageEnum bme) {
            LogUtils.eTag(TAG, bme);
        }
    };

    /**
     * Holder idiom: the JVM creates the single instance on the first getInstance call, once, with
     * no explicit locking.
     */
    private static final class InstanceHolder {
        private static final BleStateReceiver instance = new BleStateReceiver();
    }

    public static BleStateReceiver getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // ERROR as the default means a missing extra matches neither branch and is ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            // Bluetooth coming on in the background or before the main screen starts nothing;
            // onForeground or onCreate start the scan later.
            if (created && foreground) {
                startScan();
            }
        } else if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            // Stops on TURNING_OFF as well as OFF, before the adapter is down; TURNING_ON is
            // ignored and the scan starts only on STATE_ON.
            LockScan.stopScan(scanCallback);
        }
    }

    /**
     * The main screen is up and the Bluetooth permissions are granted.
     */
    public void onCreate() {
        created = true;
        // The main screen only comes up with the app in front, so a stale background flag is
        // reset.
        foreground = true;
        startScan();
    }

    /**
     * The main screen is gone: stop scanning and drop every lock, which disconnects them.
     */
    public void onDestroy() {
        created = false;
        LockScan.stopScan(scanCallback);
        // Runs after stopScan, so no sighting adds a lock back once all are removed.
        Lock.removeAll();
    }

    public void onForeground() {
        foreground = true;
        if (created) {
            startScan();
        }
    }

    public void onBackground() {
        // Cleared before stopping, so Bluetooth turning on while in the background does not
        // restart the scan.
        foreground = false;
        // Locks stay in Lock while in the background; only onDestroy removes them.
        LockScan.stopScan(scanCallback);
    }

    /**
     * Starts (or keeps) the app-wide scan when Bluetooth is on; screens that scan for themselves
     * call it so their own LockScan callbacks have a scanner running.
     */
    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or Bluetooth off nothing starts; onReceive starts the scan on STATE_ON.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        LockScan.startScan(scanCallback);
    }

    /**
     * A lock that was deleted: forget its model and disconnect it.
     */
    public void remove(String mac) {
        // Forgetting the model keeps a lock added later under the same MAC from inheriting it.
        i7ProductMap.remove(mac);
        Lock.remove(mac);
    }

    /**
     * Keeps the model the user picked for this lock; it is applied to every later sighting and to
     * the lock info Lock already holds.
     */
    public void setI7ProductEnum(String mac, I7ProductEnum i7ProductEnum) {
        i7ProductMap.put(mac, i7ProductEnum);
        // Null when the lock has not been seen yet; the map entry is then applied on its next
        // sighting.
        BleLockInfo bleLockInfo = Lock.getBleLockInfo(mac);
        if (bleLockInfo instanceof BleI7LockInfo) {
            ((BleI7LockInfo) bleLockInfo).setI7ProductEnum(i7ProductEnum);
        }
    }

    private void applyI7ProductEnum(BleI7LockInfo bleLockInfo) {
        I7ProductEnum i7ProductEnum = i7ProductMap.get(bleLockInfo.getMac());
        // Only fills a missing or MODE_UNKNOWN model, so a model the broadcast carries itself wins
        // over the user's pick.
        if (i7ProductEnum != null && (bleLockInfo.getI7ProductEnum() == null || bleLockInfo.getI7ProductEnum() == I7ProductEnum.MODE_UNKNOWN)) {
            bleLockInfo.setI7ProductEnum(i7ProductEnum);
        }
    }
}
