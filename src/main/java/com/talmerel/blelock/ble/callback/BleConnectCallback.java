/*
 * Contract for a GATT connection's events: disconnection, a successful connection with its gatt
 * and characteristic, a failure code, and incoming bytes.
 */
package com.talmerel.blelock.ble.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.talmerel.blelock.message.BleMessageEnum;

public interface BleConnectCallback {

    void disconnected();

    void connected(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    void failure(BleMessageEnum bleMessageEnum);

    void receive(byte[] data);
}
