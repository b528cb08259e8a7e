/*
 * Turns a one-byte status code from a G7 lock into an enum constant, then into localized text.
 * parse scans the constants in declaration order and returns the first one whose byte is equal, or
 * UNKNOWN if none is. getMessage loads the G7Message class for the current language by reflection
 * and reads the field named by the key. It returns the key itself on any exception.
 */
package com.talmerel.blelock.message;

import android.util.Log;

import com.talmerel.blelock.BleLock;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * G7门锁返回码枚举
 */
public enum G7MessageEnum {

    MESSAGE_00((byte) 0x00, "MESSAGE_00"),
    MESSAGE_E1((byte) 0xE1, "MESSAGE_E1"),
    MESSAGE_E2((byte) 0xE2, "MESSAGE_E2"),
    MESSAGE_E3((byte) 0xE3, "MESSAGE_E3"),
    MESSAGE_E4((byte) 0xE4, "MESSAGE_E4"),
    MESSAGE_E5((byte) 0xE5, "MESSAGE_E5"),
    MESSAGE_E6((byte) 0xE6, "MESSAGE_E6"),
    MESSAGE_E7((byte) 0xE7, "MESSAGE_E7"),
    MESSAGE_E8((byte) 0xE8, "MESSAGE_E8"),
    MESSAGE_E9((byte) 0xE9, "MESSAGE_E9"),
    /**
     * The EN and ZH text classes declare no UNKNOWN field, so this constant's message is the key
     * "UNKNOWN".
     */
    UNKNOWN((byte) 0xFF, "UNKNOWN");
    
    private final byte code;
    
    private final String messageType;

    G7MessageEnum(byte code, String messageType) {
        this.code = code;
        this.messageType = messageType;
    }
    
    /**
     * For example, byte 0xE3 matches MESSAGE_E3, while 0x05 matches nothing and gives UNKNOWN.
     */
    public static G7MessageEnum parse(byte index) {
        for (G7MessageEnum statusEnum : G7MessageEnum.values()) {
            if (statusEnum.code == index) {
                return statusEnum;
            }
        }
        return UNKNOWN;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public String getMessageType() {
        return messageType;
    }
    
    public String getMessage() {
        String className = "com.talmerel.blelock.message.text.G7Message" + BleLock.getLanguage().toUpperCase(Locale.ROOT);
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(messageType);
            Log.i("G7Message", "getMessage: " + field.get(null));
            return (String) field.get(null);
        } catch (Exception e) {
            return messageType;
        }
    }
    
}
