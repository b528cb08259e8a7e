/*
 * Static helpers that check whether the default Bluetooth adapter can do BLE and that fetch its LE
 * scanner.
 */
package com.talmerel.blelock.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.pm.PackageManager;

import com.talmerel.blelock.BleLock;
import com.talmerel.blelock.message.BleMessageEnum;

public class BleUtils {
    public static BleMessageEnum getBluetoothAdapterState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return BleMessageEnum.BLE_NOT_SUPPORT;
        } else {
            if (!adapter.isEnabled()) {
                // enable() only asks for the radio to be turned on and returns before it is on, so
                // the check below can still return BLE_NOT_OPEN right after this call.
                adapter.enable();
            }
            if (!BleLock.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                return BleMessageEnum.BLE_NOT_SUPPORT;
            }
            if (!adapter.isEnabled()) {
                return BleMessageEnum.BLE_NOT_OPEN;
            }
            return BleMessageEnum.BLE_SUCCESS;
        }
    }

    public static BluetoothLeScanner getBleLeScanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Precondition: a default adapter must exist, since its scanner is fetched directly;
        // getBluetoothAdapterState returns BLE_NOT_SUPPORT when it does not.
        return adapter.getBluetoothLeScanner();
    }
}
