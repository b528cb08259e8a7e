/*
 * Receives each parsed BleLockInfo from LockScan, or a BleMessageEnum when scanning fails.
 */
package com.talmerel.blelock.lock.callback;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.message.BleMessageEnum;

public interface BleLockScanCallback {
    void scanning(BleLockInfo bleLockInfo);

    void failure(BleMessageEnum bme);
}
