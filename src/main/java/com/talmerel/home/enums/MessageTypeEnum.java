/*
 * Lists message kinds by numeric type, each with a fixed Chinese description, and exposes a public
 * map from type to constant for lookup.
 */
package com.talmerel.home.enums;

import java.util.LinkedHashMap;

public enum MessageTypeEnum {

    SHARE_DEVICE(1, "分享设备"),

    RECEIVER_CANCEL_DEVICE_AUTH(2, "接收者取消设备授权"),

    CANCEL_DEVICE_AUTH(3, "取消设备授权"),

    LOCK_OPEN(97, "门锁开门"),
    LOCK_ALARM_AUTH(98, "门锁报警-授权"),
    LOCK_ALARM(99, "门锁报警"),

    LOCK_ALARM_SPYHOLE_DOORBELL(80, "门锁报警-猫眼门铃"),
    LOCK_ALARM_SPYHOLE_DISASSEMBLY(81, "门锁报警-猫眼拆卸"),
    LOCK_ALARM_SPYHOLE_ATTEMPT_GUESS(82, "门锁报警-猫眼尝试猜测"),
    LOCK_ALARM_SPYHOLE_STAY(83, "门锁报警-猫眼逗留"),
    LOCK_ALARM_SPYHOLE_DEFENCE(84, "门锁报警-猫眼布防"),

    ADMINISTRATOR(100, "管理员"),

    CAMERA(110,"摄像头"),
    ;

    /**
     * Iteration follows declaration order, so codes 97 to 99 come before 80 to 84.
     */
    public static final LinkedHashMap<Integer, MessageTypeEnum> DICT = new LinkedHashMap<>();

    static{
        for (MessageTypeEnum mte:MessageTypeEnum.values()){
            DICT.put(mte.getType(), mte);
        }
    }


    public static MessageTypeEnum parse(Integer type){
        MessageTypeEnum mte = DICT.get(type);
        // Any unmapped type, or null, is reported as LOCK_ALARM, code 99.
        return mte == null ? LOCK_ALARM : mte;
    }


    MessageTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    private final int type;

    private final String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
