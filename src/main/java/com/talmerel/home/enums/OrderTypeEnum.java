/*
 * Assigns each order kind a fixed integer type from 1 to 4, read back through getType; there is no
 * reverse lookup.
 */
package com.talmerel.home.enums;

public enum OrderTypeEnum {

    /**
     * 阿里云猫眼录像续费
     */
    ALIYUN_SPYHOLE(1),

    /**
     * 语音通知
     */
    EVENT_NOTICE_VOICE(2),

    /**
     * 短信通知
     */
    EVENT_NOTICE_SMS(3),

    /**
     * 门磁续费
     */
    DOORCONTACT_RENEW(4),

    ;

    OrderTypeEnum(Integer type){
        this.type = type;
    }

    private final Integer type;

    public Integer getType() {
        return type;
    }
}
