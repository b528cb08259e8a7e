/*
 * Describes one Bluetooth lock found by a scan. The MAC and name come from the device, and the
 * product name and image are set through Lombok setters.
 */
package com.talmerel.home.adapter.home.lock.cabinet;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

import lombok.Data;

@Data
public class CabinetLock implements Serializable {

    private String productName;

    private String productImageUrl;

    private BluetoothDevice bluetoothDevice;

    private Integer rssi;

    public CabinetLock(BluetoothDevice device, Integer rssi) {
        this.bluetoothDevice = device;
        this.rssi = rssi;
    }

    /**
     * Both getters call the device directly, so a null device throws NullPointerException.
     */
    public String getMac() {
        return bluetoothDevice.getAddress();
    }

    public String getName() {
        return bluetoothDevice.getName();
    }
}
