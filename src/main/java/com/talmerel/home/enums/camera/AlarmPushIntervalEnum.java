package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps alarm push interval options to numeric keys and localized labels named by string resource.
 * Both parse methods scan values() in declaration order.
 */
public enum AlarmPushIntervalEnum {
    /**
     * Keys are positions, not minute counts: MINUTE_10 has key 4.
     */
    MINUTE_1(1, "enum_camera_alarm_push_interval_minute_1"),
    MINUTE_3(2, "enum_camera_alarm_push_interval_minute_3"),
    MINUTE_5(3, "enum_camera_alarm_push_interval_minute_5"),
    MINUTE_10(4, "enum_camera_alarm_push_interval_minute_10");

    private final Integer key;
    private final String value;

    AlarmPushIntervalEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static AlarmPushIntervalEnum parse(Integer key) {
        AlarmPushIntervalEnum[] values = AlarmPushIntervalEnum.values();
        for (AlarmPushIntervalEnum alarmPushIntervalEnum : values) {
            // A null key matches no constant and so falls through to the default below.
            if (alarmPushIntervalEnum.getKey().equals(key))
                return alarmPushIntervalEnum;
        }

        // Unknown keys fall back to the one-minute interval instead of null.
        return MINUTE_1;
    }

    public static AlarmPushIntervalEnum parse(String value) {
        AlarmPushIntervalEnum[] values = AlarmPushIntervalEnum.values();
        for (AlarmPushIntervalEnum alarmPushIntervalEnum : values) {
            // This compares against the localized label, so a match depends on the current locale.
            // Misses return null.
            if (alarmPushIntervalEnum.getValue().equals(value))
                return alarmPushIntervalEnum;
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        // Looks up the resource id by its name, then loads that string.
        return StringUtils.getString(ResourceUtils.getStringIdByName(value));
    }

}
