/*
 * Lists authentication and event types by numeric id, each with a display name, and resolves an id
 * either to the name or to the constant by scanning values() in declaration order.
 */
package com.talmerel.blelock.lock.enums;

/**
 * 认证类型
 */
public enum AuthTypeEnum {
    Finger(1,"指纹"),
    Password(2, "密码"),
    Card(3,"卡"),
    Face(4,"人脸"),
    Ble(5,"蓝牙"),
    Key(6,"钥匙"),
    Illegal(7,"非法"),
    AntiTheft(8,"防撬"),
    Lock(9,"锁死"),
    Oblique(10,"斜舌"),
    LockNotPlace(11,"开锁没到位报警"),
    CloseLockNotPlace(12,"关锁没到位报警"),
    UnderVoltageAlarm(13,"欠压报警"),
    VibrationAlarm(14,"震动报警"),
    TongueStrikeAlarm(15,"撞舌报警"),
    ElectronicAntiLock(16,"电子反锁"),
    ElectronicUnlocking(17,"电子开锁"),
    DoorbellAlert(18,"门铃提示"),
    WifiUnlock(19,"WIFI开锁"),
    ExpansionCardPage1(20,"扩展卡第一页"),
    ExpansionCardPage2(21,"扩展卡第二页"),
    ExpansionCardPage3(22,"扩展卡第三页"),
    ExpansionCardPage4(23,"扩展卡第四页"),
    PalmVein(24,"掌静脉开锁"),
    PowerOnOrReset(25,"上电/复位"),
    CrystalSwitching(26,"晶振切换"),
    PasswordClose(240,"密码关锁"),
    KeyClose(241,"钥匙关锁"),
    KeyDownClose(243,"按键(#)关锁"),
    NotAdminOpenLock(255,"非管理级开锁方式");
    /**
     * These fields are not final and have public setters, so setTypeId or setTypeName changes the
     * shared constant for every user, including later getType and getAuthType lookups.
     */
    private Integer typeId;
    private String typeName;

    AuthTypeEnum(Integer typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns null when no id matches; ids run 1 to 26 and then 240, 241, 243 and 255, so
     * getType(242) or getType(27) yields null.
     */
    public static String getType(Integer type) {
        for (AuthTypeEnum ate : values()) {
            if (ate.getTypeId().equals(type)) {
               return ate.getTypeName();
            }
        }
        return null;
    }

    public static AuthTypeEnum getAuthType(Integer type) {
        for (AuthTypeEnum ate : values()) {
            if (ate.getTypeId().equals(type)) {
               return ate;
            }
        }
        return null;
    }
}
