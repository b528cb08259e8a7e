/*
 * Maps person-monitoring interval codes 0, 1 and 3 to INTERVAL1, INTERVAL2 and INTERVAL3, each
 * with a label looked up by string resource name at call time. parse reads DICT, getMessageList
 * gives labels in declaration order for a picker, and parseByDisplayName turns a chosen label back
 * into its entry.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 人员监控检测间隔
 */
public enum LockMonitorIntervalEnum {
    /**
     * 短
     */
    INTERVAL1(0, "enum_lock_monitor_interval_sho"),
    /**
     * 中
     */
    INTERVAL2(1, "enum_lock_monitor_interval_mid"),
    /**
     * 长
     */
    INTERVAL3(3, "enum_lock_monitor_interval_lon");

    /**
     * Insertion-ordered, but in this file it is only read through get.
     */
    private static final LinkedHashMap<Integer, LockMonitorIntervalEnum> DICT = new LinkedHashMap<>();


    static {
        LockMonitorIntervalEnum[] values = LockMonitorIntervalEnum.values();
        for (LockMonitorIntervalEnum value : values) {
            DICT.put(value.type, value);
        }
    }


    private Integer type;
    private String messageStringId;

    LockMonitorIntervalEnum(Integer type, String messageStringId) {
        this.type = type;
        this.messageStringId = messageStringId;
    }

    public static LockMonitorIntervalEnum parse(Integer type) {
        LockMonitorIntervalEnum alarmEnum = DICT.get(type);
        // Code 2 has no entry, so parse(2) returns INTERVAL1, and so does parse(null).
        return alarmEnum == null ? INTERVAL1 : alarmEnum;
    }


    /**
     * Each label is resolved on every loop pass; text matching no label gives INTERVAL1.
     */
    public static LockMonitorIntervalEnum parseByDisplayName(String message) {
        for (LockMonitorIntervalEnum yalVolumeEnum : LockMonitorIntervalEnum.values()) {
            if (yalVolumeEnum.getMessage().equals(message)) {
                return yalVolumeEnum;
            }
        }
        return INTERVAL1;
    }


    public static List<String> getMessageList() {
        List<String> stringList = new ArrayList<>();
        // The labels come out in declaration order, so an index into this list lines up with
        // values().
        for (LockMonitorIntervalEnum value : LockMonitorIntervalEnum.values()) {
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
