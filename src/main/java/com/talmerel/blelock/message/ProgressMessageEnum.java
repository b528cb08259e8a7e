/*
 * Names the steps of lock operations so that progress can be reported as localized text. Each
 * constant holds only a key equal to its own name. getMessage builds the ProgressMessage class
 * name from the upper-cased language and reads the static field with that key by reflection. On
 * any exception it returns the key. Unlike the status enums, it has no code, no parse method and
 * no logging.
 */
package com.talmerel.blelock.message;

import com.talmerel.blelock.BleLock;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * 操作进度提示枚举
 */
public enum ProgressMessageEnum {

    /**
     * DOING and DONE resolve to English labels that end in a colon.
     */
    DOING("DOING"),
    DONE("DONE"),
    OPERATION_SUCCESS("OPERATION_SUCCESS"),
    GET_BASE_INFO("GET_BASE_INFO"),
    GET_DEVICE_FUN_LIST("GET_DEVICE_FUN_LIST"),
    GET_BATTERY("GET_BATTERY"),
    GET_AUTH_KEY("GET_AUTH_KEY"),
    SET_DATETIME("SET_DATETIME"),
    BIND_BLE_LOCK("BIND_BLE_LOCK"),
    CONFIRM_INIT("CONFIRM_INIT"),
    SET_BLE_LOCK_NAME("SET_BLE_LOCK_NAME"),
    CREATE_AUTH_KEY("CREATE_AUTH_KEY"),
    SET_DEVICE("SET_DEVICE"),
    SET_LOCK_COMBINATION("SET_LOCK_COMBINATION"),
    GET_MODULE_VERSION("GET_MODULE_VERSION"),
    SET_TIMING_LOCK("SET_TIMING_LOCK"),
    GET_TIMING_LOCK("GET_TIMING_LOCK"),
    SET_INFRARED_DISTANCE("SET_INFRARED_DISTANCE"),
    GET_INFRARED_DISTANCE("GET_INFRARED_DISTANCE"),
    SET_SPYHOLE_INFO("SET_SPYHOLE_INFO"),
    OPEN_DISTRIBUTION_NETWORK("OPEN_DISTRIBUTION_NETWORK"),
    SET_FACE_ANTI_LOOK_BACK("SET_FACE_ANTI_LOOK_BACK"),
    GET_FACE_ANTI_LOOK_BACK("GET_FACE_ANTI_LOOK_BACK"),
    SET_FACE_WAITING_CAPTURE_THRESHOLD("SET_FACE_WAITING_CAPTURE_THRESHOLD"),
    GET_FACE_WAITING_CAPTURE_THRESHOLD("GET_FACE_WAITING_CAPTURE_THRESHOLD"),
    ENTER_OTA("ENTER_OTA"),
    GET_DEVICE_FUN_VALUE("GET_DEVICE_FUN_VALUE"),
    SEND_OTA_DATA("SEND_OTA_DATA"),
    SET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME("SET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME"),
    GET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME("GET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME"),
    SET_TOUCH_LONG_CLICK_TIME("SET_TOUCH_LONG_CLICK_TIME"),
    GET_TOUCH_LONG_CLICK_TIME("GET_TOUCH_LONG_CLICK_TIME"),
    ;
    
    private final String messageType;

    ProgressMessageEnum(String messageType) {
        this.messageType = messageType;
    }
    
    public String getMessageType() {
        return messageType;
    }
    
    /**
     * The lookup depends on exact class and field names. Renaming a constant without renaming its
     * text field makes the message quietly fall back to the raw key.
     */
    public String getMessage() {
        String className = "com.talmerel.blelock.message.text.ProgressMessage" + BleLock.getLanguage().toUpperCase(Locale.ROOT);
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(messageType);
            return (String) field.get(null);
        } catch (Exception e) {
            return messageType;
        }
    }
    
}
