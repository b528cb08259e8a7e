/*
 * Runs one shared BLE scan and forwards its results and errors to a single replaceable callback.
 * startScan and stopScan are synchronized around a scanning flag, so the platform scan starts and
 * stops only once. A reported scan failure also clears the flag, so the next startScan can try
 * again. Results are handed on in the platform's scan callback, not posted to another thread.
 */
package com.talmerel.blelock.ble;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.talmerel.blelock.ble.callback.BleScanCallback;
import com.talmerel.blelock.ble.utils.BleUtils;
import com.talmerel.blelock.message.BleMessageEnum;

import java.util.List;

/**
 * BLE scanner over BluetoothLeScanner, unfiltered and in low-latency mode; each advertisement is
 * handed to the one registered BleScanCallback.
 */
public class BleScan {

    /**
     * Can be replaced or cleared at any time. Results that arrive while it is null are dropped.
     */
    private BleScanCallback bleScanCallback;

    private boolean scanning = false;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Read once into a local so the null check and the call use the same callback.
            BleScanCallback callback = bleScanCallback;
            if (callback != null) {
                callback.scanning(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results are forwarded one by one, as if each had arrived alone.
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Cleared so a later startScan starts a new platform scan instead of returning early.
            scanning = false;
            failure(BleMessageEnum.BLE_SCAN_FAILED);
        }
    };

    private static final class InstanceHolder {
        private static final BleScan instance = new BleScan();
    }

    public static BleScan getInstance() {
        return InstanceHolder.instance;
    }

    public void setBleScanCallback(BleScanCallback bleScanCallback) {
        this.bleScanCallback = bleScanCallback;
    }

    /**
     * Starts scanning unless it already runs; a missing or switched-off adapter is reported
     * through failure.
     */
    public synchronized void startScan() {
        // Checked before the scanning flag, so a switched-off adapter is reported even while a
        // scan is marked as running.
        BleMessageEnum state = BleUtils.getBluetoothAdapterState();
        if (!state.isSuccess()) {
            failure(state);
            return;
        }
        if (scanning) {
            return;
        }
        BluetoothLeScanner scanner = BleUtils.getBleLeScanner();
        if (scanner == null) {
            failure(BleMessageEnum.BLE_NOT_OPEN);
            return;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // Null filters mean every advertising device is reported.
        scanner.startScan(null, settings, scanCallback);
        scanning = true;
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        // Cleared even when no scanner can be obtained, so the next startScan can begin again.
        scanning = false;
        BluetoothLeScanner scanner = BleUtils.getBleLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    /**
     * Does nothing while no callback is set, so failures before setBleScanCallback are lost.
     */
    private void failure(BleMessageEnum bme) {
        BleScanCallback callback = bleScanCallback;
        if (callback != null) {
            callback.failure(bme);
        }
    }
}
