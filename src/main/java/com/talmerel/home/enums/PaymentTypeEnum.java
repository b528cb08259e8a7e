/*
 * Holds integer type codes 1 to 4 for payment kinds, returned by getType, with no reverse lookup.
 */
package com.talmerel.home.enums;

public enum PaymentTypeEnum {

    /**
     * 猫眼
     */
    SPYHOLE(1),

    /**
     * 语音
     */
    VOICE(2),

    /**
     * 短信
     */
    SMS(3),

    /**
     * 门磁
     */
    DOORCONTACT_RENEW(4),

    ;

    PaymentTypeEnum(Integer type){
        this.type = type;
    }

    private final Integer type;

    public Integer getType() {
        return type;
    }
}
