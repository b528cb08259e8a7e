/*
 * Resolves function-value type codes -1 to 5 to constants through a map filled once at class
 * initialization; parse(-1) gives ALL and any other code outside that range gives null.
 */
package com.talmerel.blelock.lock.enums;

import java.util.HashMap;
import java.util.Map;

public enum DeviceFunValueTypeEnum {

    ALL(-1),
    TIMING_LOCK(0),
    INFRARED_DISTANCE(1),
    FACE_ANTI_SPOOFING(2),
    FACE_WAITING_CAPTURE_THRESHOLD(3),
    FACE_WAITING_CAPTURE_DEBOUNCE_TIME(4),
    TOUCH_LONG_CLICK_TIME(5);

    DeviceFunValueTypeEnum(Integer type) {
        this.type = type;
    }
    private final static Map<Integer,DeviceFunValueTypeEnum> TYPE_MAP = new HashMap<>();

    static {
        DeviceFunValueTypeEnum[] typeEnums = DeviceFunValueTypeEnum.values();
        for (DeviceFunValueTypeEnum type : typeEnums) {
            TYPE_MAP.put(type.type,type);
        }
    }
    public static DeviceFunValueTypeEnum parse(Integer type){
        return TYPE_MAP.get(type);
    }
    private final Integer type;

    public Integer getType() {
        return type;
    }
}
