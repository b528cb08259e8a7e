/*
 * Contract for a BLE scan, receiving each scan result or a failure code.
 */
package com.talmerel.blelock.ble.callback;

import android.bluetooth.le.ScanResult;

import com.talmerel.blelock.message.BleMessageEnum;

public interface BleScanCallback {
    void scanning(ScanResult scanResult);

    void failure(BleMessageEnum bleLockMessageEnum);
}
