/*
 * Maps lock motor torque codes 0, 1 and 3 to TORQUE1, TORQUE2 and TORQUE3, each with a label
 * looked up by string resource name at call time. parse reads DICT, getMessageList gives labels in
 * declaration order for a picker, and parseByDisplayName turns a chosen label back into its entry.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 锁电机力矩
 */
public enum LockMotorTorqueEnum {
    /**
     * 低
     */
    TORQUE1(0, "enum_lock_motor_torque_low"),
    /**
     * 中
     */
    TORQUE2(1, "enum_lock_motor_torque_mid"),
    /**
     * 高
     */
    TORQUE3(3, "enum_lock_motor_torque_high");

    /**
     * Insertion-ordered, but in this file it is only read through get.
     */
    private  static final  LinkedHashMap<Integer, LockMotorTorqueEnum> DICT = new LinkedHashMap<>();


    static {
        LockMotorTorqueEnum[] values = LockMotorTorqueEnum.values();
        for (LockMotorTorqueEnum value : values) {
            DICT.put(value.type, value);
        }
    }


    private Integer type;
    private String messageStringId;

    LockMotorTorqueEnum(Integer type, String messageStringId) {
        this.type = type;
        this.messageStringId = messageStringId;
    }

    public static LockMotorTorqueEnum parse(Integer type) {
        LockMotorTorqueEnum alarmEnum = DICT.get(type);
        // Code 2 has no entry, so parse(2) returns TORQUE1, and so does parse(null).
        return alarmEnum == null ? TORQUE1 : alarmEnum;
    }


    /**
     * Each label is resolved on every loop pass; text matching no label gives TORQUE1.
     */
    public static LockMotorTorqueEnum parseByDisplayName(String message) {
        for (LockMotorTorqueEnum yalVolumeEnum : LockMotorTorqueEnum.values()) {
            if (yalVolumeEnum.getMessage().equals(message)) {
                return yalVolumeEnum;
            }
        }
        return TORQUE1;
    }


    public static List<String> getMessageList() {
        List<String> stringList = new ArrayList<>();
        // The labels come out low to high, in declaration order, matching values().
        for (LockMotorTorqueEnum value : LockMotorTorqueEnum.values()) {
            stringList.add(value.getMessage());
        }
        return stringList;
    }

    public Integer getType() {
        return type;
    }


    public String getMessage() {
        // Looks up the string resource by name on every call.
        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));
    }
}
