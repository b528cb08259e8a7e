/*
 * Serializable record of one discovered lock: its address, name, signal strength, device type, raw
 * advertisement bytes and discovery time, plus a device id, key id and auth time, and the live
 * BluetoothDevice. The device handle is transient, so a deserialized copy holds null there and
 * needs setBluetoothDevice again before any connection code uses it. The advertisement bytes also
 * drive getProductMode and isSendAA, which read a single byte from them.
 */
package com.talmerel.blelock.lock;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.Arrays;

public class BleLockInfo implements Serializable {
    private String mac;
    private String name;
    private Integer rssi;
    private DeviceEnum deviceEnum;
    /**
     * Raw advertisement payload; getProductMode reads the byte at offset 15 of this array.
     */
    private byte[] broadcastData;

    private transient BluetoothDevice bluetoothDevice;

    private Long deviceId;
    private String keyId;
    private Integer authTime;

    /**
     * Primitive, so it reads 0 until setDiscoveryTime is called, while the boxed fields above read
     * null when unset.
     */
    private long discoveryTime;


    public long getDiscoveryTime() {
        return discoveryTime;
    }

    public void setDiscoveryTime(long discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public DeviceEnum getDeviceEnum() {
        return deviceEnum;
    }

    public void setDeviceEnum(DeviceEnum deviceEnum) {
        this.deviceEnum = deviceEnum;
    }

    public byte[] getBroadcastData() {
        return broadcastData;
    }

    public void setBroadcastData(byte[] broadcastData) {
        this.broadcastData = broadcastData;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public Integer getAuthTime() {
        return authTime;
    }

    public void setAuthTime(Integer authTime) {
        this.authTime = authTime;
    }

    /**
     * Copies one byte from offset 15 of broadcastData with copyBytes, turns it into text with
     * HexUtils.bytesToString, logs it and returns it; isSendAA compares this text.
     */
    public String getProductMode() {
        String hexBroadData = HexUtils.bytesToString(ByteUtils.copyBytes(this.broadcastData, 15, 1));
        LogUtils.d(hexBroadData);
        return hexBroadData;
    }

    /**
     * True only when getProductMode returns exactly "13"; because one side is a literal, a null
     * mode gives false.
     */
    public boolean isSendAA() {
        return TextUtils.equals(getProductMode(), "13");
    }


    @Override
    public String toString() {
        // Prints broadcastData as a decimal list through Arrays.toString rather than through
        // getProductMode, so building this string does not log.
        return "BleLockInfo{" +
                "mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", rssi=" + rssi +
                ", deviceEnum=" + deviceEnum +
                ", broadcastData=" + Arrays.toString(broadcastData) +
                ", bluetoothDevice=" + bluetoothDevice +
                ", deviceId=" + deviceId +
                ", keyId='" + keyId + '\'' +
                ", authTime=" + authTime +
                ", discoveryTime=" + discoveryTime +
                '}';
    }

    public void rollback() {
    }
}
