/*
 * Maps byte codes 0, 5 and 7, the same codes DeviceModuleTypeEnum gives its A main MCU, B MCU and
 * vice circuit entries, to constants; parse returns null for any other byte.
 */
package com.talmerel.blelock.lock.enums;

import java.util.HashMap;
import java.util.Map;

public enum OtaModelNoEnum {
    A_MAIN_MCU((byte) 0),
    B_MAIN_MCU((byte) 5),
    VICE_CIRCUIT((byte) 7);
    OtaModelNoEnum(Byte type) {
        this.type = type;
    }

    private final static Map<Byte,OtaModelNoEnum> TYPE_MAP = new HashMap<>();

    static {
        OtaModelNoEnum[] typeEnums = values();
        for (OtaModelNoEnum type : typeEnums) {
            TYPE_MAP.put(type.type,type);
        }
    }

    public static OtaModelNoEnum parse(Byte b){
        return TYPE_MAP.get(b);
    }

    private final Byte type;
    public Byte getType() {
        return type;
    }
}
