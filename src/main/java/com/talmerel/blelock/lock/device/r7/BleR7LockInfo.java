/*
 * Converts a generic scanned lock record into an R7 record built on the I7 record type. It stamps
 * a fixed nonce and copies the scan fields.
 */
package com.talmerel.blelock.lock.device.r7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;

import java.io.Serializable;

public class BleR7LockInfo extends BleI7LockInfo implements Serializable {

    /**
     * Returns a new object and leaves the argument untouched. A null argument fails on the first
     * getter after the nonce is set.
     */
    public static BleR7LockInfo parse(BleLockInfo bleLockInfo) {
        BleR7LockInfo bleR7LockInfo = new BleR7LockInfo();
        // Every R7 record gets this same literal nonce, whatever was scanned, so no two R7 records
        // differ in it.
        bleR7LockInfo.setNonce("aBVe5YLsQvZOfaED");
        bleR7LockInfo.setDiscoveryTime(bleLockInfo.getDiscoveryTime());
        bleR7LockInfo.setBroadcastData(bleLockInfo.getBroadcastData());
        bleR7LockInfo.setRssi(bleLockInfo.getRssi());
        bleR7LockInfo.setMac(bleLockInfo.getMac());
        bleR7LockInfo.setName(bleLockInfo.getName());
        bleR7LockInfo.setBluetoothDevice(bleLockInfo.getBluetoothDevice());
        bleR7LockInfo.setDeviceEnum(bleLockInfo.getDeviceEnum());
        return bleR7LockInfo;
    }
}
