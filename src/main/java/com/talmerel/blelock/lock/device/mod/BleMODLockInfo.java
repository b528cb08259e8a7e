/*
 * Converts a generic scanned lock record into a MOD-specific record by copying its scan fields
 * into a fresh instance.
 */
package com.talmerel.blelock.lock.device.mod;

import com.talmerel.blelock.lock.BleLockInfo;

import java.io.Serializable;

public class BleMODLockInfo extends BleLockInfo implements Serializable {

    /**
     * Builds a new object rather than changing the argument. Only the seven values below are
     * copied; anything else stays as a new instance leaves it. A null argument throws on the first
     * getter call.
     */
    public static BleMODLockInfo parse(BleLockInfo bleLockInfo) {
        BleMODLockInfo bleMODLockInfo = new BleMODLockInfo();
        bleMODLockInfo.setDiscoveryTime(bleLockInfo.getDiscoveryTime());
        bleMODLockInfo.setBroadcastData(bleLockInfo.getBroadcastData());
        bleMODLockInfo.setRssi(bleLockInfo.getRssi());
        bleMODLockInfo.setMac(bleLockInfo.getMac());
        bleMODLockInfo.setName(bleLockInfo.getName());
        bleMODLockInfo.setBluetoothDevice(bleLockInfo.getBluetoothDevice());
        bleMODLockInfo.setDeviceEnum(bleLockInfo.getDeviceEnum());
        return bleMODLockInfo;
    }
}
