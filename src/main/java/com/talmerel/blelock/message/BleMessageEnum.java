/*
 * Maps each Bluetooth operation outcome to a numeric code and a text key, and turns that key into
 * display text at run time. getMessage upper-cases the language from BleLock and appends it to a
 * class name, so language "en" gives BleMessageEN. It then reads the static field named by
 * messageType. If any step inside the try fails, the key itself is returned.
 */
package com.talmerel.blelock.message;

import android.util.Log;

import com.talmerel.blelock.BleLock;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

/**
 * Ble操作结果枚举
 */
public enum BleMessageEnum {

    /**
     * 蓝牙操作结果状态
     */
    BLE_SUCCESS(0, "BLE_SUCCESS"),
    BLE_FAILURE(999, "BLE_FAILURE"),
    BLE_NOT_SUPPORT(1, "BLE_NOT_SUPPORT"),
    BLE_NOT_OPEN(2, "BLE_NOT_OPEN"),
    BLE_SCAN_FAILED(3, "BLE_SCAN_FAILED"),
    OPERATION_BUSY(4, "OPERATION_BUSY"),
    SEND_DATA_FAILURE(5, "SEND_DATA_FAILURE"),
    DISCONNECTED(6, "DISCONNECTED"),
    PARSING_FAILED(7, "PARSING_FAILED"),
    WAITING_DEVICE_TIMEOUT(8, "WAITING_DEVICE_TIMEOUT"),
    OPERATION_CANCEL(9, "OPERATION_CANCEL"),
    DEVICE_NO_RESPONSE(10, "DEVICE_NO_RESPONSE")
    ;
    
    private final Integer code;
    
    private final String messageType;

    BleMessageEnum(Integer code, String messageType) {
        this.code = code;
        this.messageType = messageType;
    }
    
    public Integer getCode() {
        return this.code;
    }
    
    public String getMessageType() {
        return messageType;
    }
    
    /**
     * True only for BLE_SUCCESS, because it is the one constant with code 0; Objects.equals
     * compares the boxed values, not their references.
     */
    public boolean isSuccess() {
        return Objects.equals(code, BleMessageEnum.BLE_SUCCESS.code);
    }
    
    public String getMessage() {
        String className = "com.talmerel.blelock.message.text.BleMessage" + BleLock.getLanguage().toUpperCase(Locale.ROOT);
        try {
            Class<?> clazz = Class.forName(className);
            // A missing, private or non-String field makes this throw, so the caller gets the raw
            // key instead.
            Field field = clazz.getDeclaredField(messageType);
            Log.i("BleMessage", "getMessage: " + field.get(null));
            return (String) field.get(null);
        } catch (Exception e) {
            return messageType;
        }
    }
    
}
