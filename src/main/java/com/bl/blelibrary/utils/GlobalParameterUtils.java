package com.bl.blelibrary.utils;

import android.bluetooth.BluetoothDevice;

import com.bl.blelibrary.BLEService;

/**
 * State of the current lock session: lock type, AES key, token, password and device.
 */
public class GlobalParameterUtils {

    /**
     * One session per process. Connecting another lock overwrites these values.
     */
    private static final GlobalParameterUtils instance = new GlobalParameterUtils();

    /**
     * Lock type; 0 is the WLS cabinet lock, 6 and 7 the NFC / HMAC variants, 9 answers nothing.
     */
    private int type;

    /**
     * Returned as this same array by getKey and getHmacKey, so a caller changing it changes the
     * session key.
     */
    private byte[] key;

    private byte[] token;

    private String version;

    private String password;

    private int power;

    private String card;

    private int number;

    private BluetoothDevice device;

    public static GlobalParameterUtils getInstance() {
        return instance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * A key written as comma-separated decimal bytes, e.g. "1,2,3".
     */
    public void setKey(String key) {
        // e.g. "1, 2,255" gives {1,2,-1}, since values above 127 wrap. A non-number throws
        // NumberFormatException and leaves the old key.
        String[] parts = key.split(",");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        this.key = bytes;
    }

    /**
     * The session token (4 bytes); zeros until the lock has sent one.
     */
    public byte[] getToken() {
        // A new zero array per call, so writing into it never sets a token.
        return token == null ? new byte[4] : token;
    }

    /**
     * Also tells BLEService whether the session has its token.
     */
    public void setToken(byte[] token) {
        this.token = token;
        BLEService.setGetToken(token != null);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The unlock password given as hex text, as bytes; empty when none is set.
     */
    public byte[] getNfcPassword() {
        // e.g. "1234" gives {0x12,0x34}.
        return password == null ? new byte[0] : ConvertUtils.hexString2Bytes(password);
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getCard() {
        return card;
    }

    public int getNumber() {
        return number;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * The type 7 frames are signed with the lock key.
     */
    public byte[] getHmacKey() {
        return key;
    }
}
