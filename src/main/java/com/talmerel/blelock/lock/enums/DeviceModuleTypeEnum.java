/*
 * Indexes module version entries two ways, by byte code 0 to 7 and by their exact note text, using
 * two maps filled once at class initialization; each parse overload returns null when its key is
 * absent.
 */
package com.talmerel.blelock.lock.enums;

import java.util.HashMap;
import java.util.Map;

public enum DeviceModuleTypeEnum {

    A_BOARD_MAIN_MCU_VERSION((byte) 0,"A板主MCU版本号（复旦）"),
    A_BOARD_VICE_MCU_VERSION((byte) 1,"A板副MCU版本号（安凯）"),
    A_BOARD_FINGERPRINT_MODULE_VERSION((byte) 2,"A板指纹模组版本号"),
    A_BOARD_FACE_MODULE_VERSION((byte) 3,"A板人脸模组版本号"),
    A_BOARD_RADAR_MODULE_VERSION((byte) 4,"A板雷达模组版本号"),
    B_BOARD_MCU_VERSION((byte) 5,"B板MCU版本号"),
    B_BOARD_VOICE_MODULE_VERSION((byte) 6,"B板语音模组版本号"),
    VICE_CIRCUIT_VERSION((byte) 7,"副电路版本号");

    DeviceModuleTypeEnum(Byte type, String notes) {
        this.type = type;
        this.notes = notes;
    }

    private final static Map<Byte,DeviceModuleTypeEnum> TYPE_MAP = new HashMap<>();
    private final static Map<String,DeviceModuleTypeEnum> NOTES_MAP = new HashMap<>();

    static {
        DeviceModuleTypeEnum[] typeEnums = DeviceModuleTypeEnum.values();
        for (DeviceModuleTypeEnum type : typeEnums) {
            TYPE_MAP.put(type.type,type);
            NOTES_MAP.put(type.notes,type);
        }
    }

    /**
     * Takes a Byte, so an int literal must be cast, as in parse((byte) 3); a bare parse(null) does
     * not compile because it matches both overloads.
     */
    public static DeviceModuleTypeEnum parse(Byte b){
        return TYPE_MAP.get(b);
    }

    /**
     * Matches only the full note string exactly; any other text returns null.
     */
    public static DeviceModuleTypeEnum parse(String s){
        return NOTES_MAP.get(s);
    }

    private final Byte type;

    private final String notes;

    public Byte getType() {
        return type;
    }

    public String getNotes() {
        return notes;
    }

}
