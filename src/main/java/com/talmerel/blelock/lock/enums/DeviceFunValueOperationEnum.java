/*
 * Maps codes 0 and 1 to GET and SET through a map built once at class initialization; parse
 * returns null for any other code.
 */
package com.talmerel.blelock.lock.enums;

import java.util.HashMap;
import java.util.Map;

public enum DeviceFunValueOperationEnum {

    GET(0),SET(1);
     DeviceFunValueOperationEnum(Integer type) {
        this.type = type;
    }
    private final static Map<Integer,DeviceFunValueOperationEnum> TYPE_MAP = new HashMap<>();
    static {
        DeviceFunValueOperationEnum[] typeEnums = DeviceFunValueOperationEnum.values();
        for (DeviceFunValueOperationEnum type : typeEnums) {
            TYPE_MAP.put(type.type,type);
        }
    }
    public static DeviceFunValueOperationEnum parse(Integer type){
        return TYPE_MAP.get(type);
    }
    private final Integer type;

    public Integer getType() {
        return type;
    }
}
