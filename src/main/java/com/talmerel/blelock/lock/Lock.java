/*
 * Process-wide registry mapping each lock MAC to its LockCoreImpl, reached through static methods
 * over one lazily created instance. dispatch creates an entry the first time a MAC is seen and
 * returns that same handle afterward, and the MAC-based forms also pass a lifecycle to it on every
 * call. The query methods read the stored BleLockInfo and ask BleConnect about its device, while
 * remove and removeAll disconnect through BleConnect before dropping entries.
 */
package com.talmerel.blelock.lock;

import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.talmerel.blelock.ble.BleConnect;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class Lock {
    /**
     * Keyed by the MAC string exactly as given; dispatch only adds a core when the key is absent
     * and never replaces one, so every later dispatch for that MAC returns the first LockCoreImpl.
     */
    private final Map<String, LockCoreImpl> operationMap = new HashMap<>();

    /**
     * Holder idiom: the JVM builds InstanceHolder, and with it the single Lock, on the first
     * getInstance call, under class-initialization locking.
     */
    private static final class InstanceHolder {
        private final static Lock instance = new Lock();
    }

    private static Lock getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * 锁操作分发
     *
     * @param bleLockInfo 锁信息
     * @return 单个锁操作
     */
    public static IBleLockHandle dispatch(BleLockInfo bleLockInfo) {
        return getInstance()._dispatch(bleLockInfo);
    }


    /**
     * 锁操作分发
     *
     * @param lifecycle 生命周期
     * @param mac       锁的mac
     */
    public static IBleLockHandle dispatch(Lifecycle lifecycle, String mac) {
        return getInstance()._dispatch(lifecycle, mac);
    }


    /**
     * 锁操作分发
     *
     * @param fragment  碎片
     * @param mac       锁的mac
     */
    public static IBleLockHandle dispatch(Fragment fragment, String mac) {
        // Uses the fragment's own lifecycle, not its view lifecycle.
        return getInstance()._dispatch(fragment.getLifecycle(), mac);
    }

    /**
     * 获取锁信息
     *
     * @param mac 锁的mac
     * @return 锁信息
     */
    public static BleLockInfo getBleLockInfo(String mac) {
        LockCoreImpl lockCore = getInstance().operationMap.get(mac);
        if (lockCore != null) {
            return lockCore.bleLockInfo != null ? lockCore.bleLockInfo : null;
        } else {
            return null;
        }
    }

    /**
     * 添加新锁
     *
     * @param bleLockInfo 锁信息
     */
    public static void addBleLock(BleLockInfo bleLockInfo) {
        // Insert or update: an unknown MAC gets a new core through _dispatch, while a known MAC
        // keeps the same core object and only has its BleLockInfo replaced.
        LockCoreImpl lockCore = getInstance().operationMap.get(bleLockInfo.getMac());
        if (lockCore == null) {
            getInstance()._dispatch(bleLockInfo);
        } else {
            lockCore.setBleLockInfo(bleLockInfo);
        }
    }


    /**
     * 检查是否连接
     *
     * @param mac 锁的mac
     * @return 是否连接
     */
    public static boolean isInitAndConnect(String mac) {
        // Same test as isConnect: false with no entry or no info, otherwise BleConnect is asked
        // about the stored device, which is null for info that came through deserialization.
        LockCoreImpl lockCore = getInstance().operationMap.get(mac);
        if (lockCore != null && lockCore.bleLockInfo != null) {
            BluetoothDevice bluetoothDevice = lockCore.bleLockInfo.getBluetoothDevice();
            return BleConnect.getInstance().isConnected(bluetoothDevice);
        } else {
            return false;
        }
    }

    /**
     * 是否已分发
     *
     * @param mac 锁的mac
     * @return 是否已分发
     */
    public static boolean isInit(String mac) {
        // Checks only that an entry exists, not a connection and not whether bleLockInfo is set.
        LockCoreImpl lockCore = getInstance().operationMap.get(mac);
        return lockCore != null;
    }

    /**
     * 查看锁是否已连接
     *
     * @param mac 锁的mac
     * @return 是否已连接
     */
    public static boolean isConnect(String mac) {
        LockCoreImpl lockCore = getInstance().operationMap.get(mac);
        if (lockCore != null && lockCore.bleLockInfo != null) {
            BluetoothDevice bluetoothDevice = lockCore.bleLockInfo.getBluetoothDevice();
            return BleConnect.getInstance().isConnected(bluetoothDevice);
        } else {
            return false;
        }
    }

    /**
     * 删除一个锁
     *
     * @param mac 锁的mac
     */
    public static void remove(String mac) {
        LockCoreImpl lockCore = getInstance().operationMap.get(mac);
        if (lockCore != null) {
            if (lockCore.bleLockInfo != null) {
                BluetoothDevice bluetoothDevice = lockCore.bleLockInfo.getBluetoothDevice();
                // Disconnects while the device is still reachable through the entry, then removes
                // the entry; a core with no info is removed without any disconnect call.
                BleConnect.getInstance().disconnect(bluetoothDevice);
            }
            getInstance().operationMap.remove(mac);
        }
    }

    /**
     * 删除全部锁
     */
    public static void removeAll() {
        // Disconnects each known device first, then clears the map once after the loop, since
        // removing entries inside the for-each would throw ConcurrentModificationException.
        for (LockCoreImpl lockCore : getInstance().operationMap.values()) {
            if (lockCore.bleLockInfo != null) {
                BluetoothDevice bluetoothDevice = lockCore.bleLockInfo.getBluetoothDevice();
                BleConnect.getInstance().disconnect(bluetoothDevice);
            }
        }
        getInstance().operationMap.clear();
    }


    private IBleLockHandle _dispatch(BleLockInfo bleLockInfo) {
        String mac = bleLockInfo.getMac();
        LockCoreImpl lockCore = this.operationMap.get(mac);
        if (lockCore == null) {
            // A new core is built from the full info; for a MAC already present the passed info is
            // ignored here, which is why addBleLock calls setBleLockInfo instead.
            lockCore = new LockCoreImpl(bleLockInfo);
            this.operationMap.put(mac, lockCore);
        }
        return lockCore;
    }

    private IBleLockHandle _dispatch(Lifecycle lifecycle, String mac) {
        LockCoreImpl lockCore = this.operationMap.get(mac);
        if (lockCore == null) {
            // Logs only when a new core is created for this MAC.
            LogUtils.dTag("LockDispatch", "dispatch: "+mac);
            lockCore = new LockCoreImpl(mac);
            this.operationMap.put(mac, lockCore);
        }
        // Runs on every call, new or existing core: dispatch(fragmentA, mac) then
        // dispatch(fragmentB, mac) returns one core, and the second call passes B's lifecycle to
        // setLifecycle.
        lockCore.setLifecycle(lifecycle);
        return lockCore;
    }
}
