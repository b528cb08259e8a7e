/*
 * Maps person-detection distance codes 0, 1 and 3 to DISTANCE1, DISTANCE2 and DISTANCE3, each with
 * a label looked up by string resource name at call time. parse reads DICT, getMessageList gives
 * labels in declaration order for a picker, and parseByDisplayName turns a chosen label back into
 * its entry.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 人员检测距离
 */
public enum LockMonitorDistanceEnum {
    /**
     * 近
     */
    DISTANCE1(0, "enum_lock_monitor_distance_near"),
    /**
     * 中
     */
    DISTANCE2(1, "enum_lock_monitor_distance_mid"),
    /**
     * 远
     */
    DISTANCE3(3, "enum_lock_monitor_distance_far");

    /**
     * Insertion-ordered, but in this file it is only read through get.
     */
    private static final LinkedHashMap<Integer, LockMonitorDistanceEnum> DICT = new LinkedHashMap<>();

    static {
        LockMonitorDistanceEnum[] values = LockMonitorDistanceEnum.values();
        for (LockMonitorDistanceEnum value : values) {
            DICT.put(value.type, value);
        }
    }


    private Integer type;
    private String messageStringId;

    LockMonitorDistanceEnum(Integer type, String messageStringId) {
        this.type = type;
        this.messageStringId = messageStringId;
    }

    public static LockMonitorDistanceEnum parse(Integer type) {
        LockMonitorDistanceEnum alarmEnum = DICT.get(type);
        // Code 2 has no entry, so parse(2) returns DISTANCE1, and so does parse(null).
        return alarmEnum == null ? DISTANCE1 : alarmEnum;
    }


    /**
     * Each label is resolved on every loop pass; text matching no label gives DISTANCE1.
     */
    public static LockMonitorDistanceEnum parseByDisplayName(String message) {
        for (LockMonitorDistanceEnum yalVolumeEnum : LockMonitorDistanceEnum.values()) {
            if (yalVolumeEnum.getMessage().equals(message)) {
                return yalVolumeEnum;
            }
        }
        return DISTANCE1;
    }


    public static List<String> getMessageList() {
        // The labels come out in declaration order, near to far, which matches the order of
        // values().
        List<String> stringList = new ArrayList<>();
        for (LockMonitorDistanceEnum value : LockMonitorDistanceEnum.values()) {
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
