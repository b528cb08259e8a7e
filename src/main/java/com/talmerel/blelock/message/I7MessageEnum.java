/*
 * Turns a one-byte status code from an I7 lock into an enum constant, then into localized text.
 * Here success is 0xE0, and the codes run on to 0xF4. parse does a linear scan and falls back to
 * UNKNOWN. getMessage reads the matching field from the I7Message class for the current language,
 * and returns the key when that lookup fails.
 */
package com.talmerel.blelock.message;

import android.util.Log;

import com.talmerel.blelock.BleLock;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * I7门锁返回码枚举
 */
public enum I7MessageEnum {

    MESSAGE_E0((byte) 0xE0, "MESSAGE_E0"),
    MESSAGE_E1((byte) 0xE1, "MESSAGE_E1"),
    MESSAGE_E2((byte) 0xE2, "MESSAGE_E2"),
    MESSAGE_E3((byte) 0xE3, "MESSAGE_E3"),
    MESSAGE_E4((byte) 0xE4, "MESSAGE_E4"),
    MESSAGE_E5((byte) 0xE5, "MESSAGE_E5"),
    MESSAGE_E6((byte) 0xE6, "MESSAGE_E6"),
    MESSAGE_E7((byte) 0xE7, "MESSAGE_E7"),
    MESSAGE_E8((byte) 0xE8, "MESSAGE_E8"),
    MESSAGE_E9((byte) 0xE9, "MESSAGE_E9"),
    MESSAGE_EA((byte) 0xEA, "MESSAGE_EA"),
    MESSAGE_EB((byte) 0xEB, "MESSAGE_EB"),
    MESSAGE_EC((byte) 0xEC, "MESSAGE_EC"),
    MESSAGE_ED((byte) 0xED, "MESSAGE_ED"),
    MESSAGE_EE((byte) 0xEE, "MESSAGE_EE"),
    MESSAGE_EF((byte) 0xEF, "MESSAGE_EF"),
    MESSAGE_F0((byte) 0xF0, "MESSAGE_F0"),
    MESSAGE_F1((byte) 0xF1, "MESSAGE_F1"),
    MESSAGE_F2((byte) 0xF2, "MESSAGE_F2"),
    MESSAGE_F3((byte) 0xF3, "MESSAGE_F3"),
    MESSAGE_F4((byte) 0xF4, "MESSAGE_F4"),
    /**
     * Because UNKNOWN itself holds 0xFF, a received 0xFF resolves to it by a match rather than by
     * falling through; the result is the same either way.
     */
    UNKNOWN((byte) 0xFF, "UNKNOWN");
    
    /**
     * Codes are stored as signed bytes, so (byte) 0xE0 is -32, and a raw received byte compares
     * equal without any masking.
     */
    private final byte code;
    
    private final String messageType;

    I7MessageEnum(byte code, String messageType) {
        this.code = code;
        this.messageType = messageType;
    }
    
    /**
     * For example, 0xEA gives MESSAGE_EA, while 0x00, which G7MessageEnum treats as success, gives
     * UNKNOWN here.
     */
    public static I7MessageEnum parse(byte index) {
        for (I7MessageEnum statusEnum : I7MessageEnum.values()) {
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
        String className = "com.talmerel.blelock.message.text.I7Message" + BleLock.getLanguage().toUpperCase(Locale.ROOT);
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(messageType);
            Log.i("I7Message", "getMessage: " + field.get(null));
            return (String) field.get(null);
        } catch (Exception e) {
            return messageType;
        }
    }
    
}
