/*
 * Tags scan purposes with integer types 1001 to 1004, stored boxed and read through getType.
 */
package com.talmerel.home.enums;

public enum ScanEnum {
    ADD_GAS(1001),
    ADD_SMOKE(1002),
    ADD_DOORCONTACT(1003),
    ADD_OFFLINE_LOCK(1004),
    ;
    ScanEnum(int value){
        this.type = value;
    }
    private final Integer type;

    public Integer getType() {
        return type;
    }
}
