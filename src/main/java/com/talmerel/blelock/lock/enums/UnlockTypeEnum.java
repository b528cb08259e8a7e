/*
 * Lists the unlock methods by protocol code and description, and finds the method for a given
 * code.
 */
package com.talmerel.blelock.lock.enums;

public enum UnlockTypeEnum {

    FINGER(0x01,"指纹开锁"),

    PASSWORD(0x02,"密码开锁"),

    CARD(0x03,"卡开锁"),

    FACE(0x04,"人脸开锁"),

    PALM_VEIN(0X18,"掌静脉开锁")
    ;


    private final Integer type;

    private final String description;

    UnlockTypeEnum(Integer type, String description){
        this.type = type;
        this.description = description;
    }

    public static UnlockTypeEnum parse(Integer type)
    {
        // Linear scan with equals, so a null or unknown code falls through to null; 0x18 is 24,
        // not 18.
        for(UnlockTypeEnum unlockType : UnlockTypeEnum.values())
            if(unlockType.getType().equals(type)) return unlockType;

        return null;
    }

    public String getDescription()
    {
        return this.description;
    }

    public Integer getType()
    {
        return this.type;
    }
}
