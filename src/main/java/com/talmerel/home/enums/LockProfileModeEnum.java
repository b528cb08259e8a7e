/*
 * Describes lock profile modes, each with a type code, a time value and a localized label, and
 * converts a code, a time or a label back to a mode. Every parse method scans values() in
 * declaration order and returns CUSTOM when nothing matches, so any time other than 120, 60 or 10
 * reads as CUSTOM. There is no lookup map; each call walks the four constants.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public enum LockProfileModeEnum {

    POWER_SAVING(1, 120, "enum_lock_profile_mode_power_saving"),

    NORMAL(2, 60, "enum_lock_profile_mode_normal"),

    REAL_TIME_MONITORING(3, 10, "enum_lock_profile_mode_real_time_monitoring"),

    /**
     * CUSTOM carries a null time, and parseByTime relies on it: Objects.equals(null, null) is
     * true, so parseByTime(null) returns CUSTOM by a match, not by the fallback.
     */
    CUSTOM(4, null, "enum_lock_profile_mode_custom"),

    ;

    LockProfileModeEnum(Integer type, Integer time, String messageStringId) {

        this.type = type;

        this.time = time;

        this.messageStringId = messageStringId;

    }

    public static LockProfileModeEnum parseByType(Integer type) {

        for (LockProfileModeEnum lpme : LockProfileModeEnum.values()) {

            if (Objects.equals(lpme.getType(), type)) {

                return lpme;

            }

        }

        return CUSTOM;

    }

    public static LockProfileModeEnum parseByTime(Integer time) {

        for (LockProfileModeEnum lpme : LockProfileModeEnum.values()) {

            if (Objects.equals(lpme.getTime(), time)) {

                return lpme;

            }

        }

        return CUSTOM;

    }

    public static LockProfileModeEnum parseByDisplayName(String displayName) {

        for (LockProfileModeEnum lpme : LockProfileModeEnum.values()) {

            // The Apache StringUtils.equals compares nulls without throwing, so a null displayName
            // just falls through to CUSTOM.
            if (StringUtils.equals(lpme.getMessage(), displayName)) {

                return lpme;

            }

        }

        return CUSTOM;

    }

    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockProfileModeEnum lpme : LockProfileModeEnum.values()) {

            list.add(lpme.getMessage());

        }

        return list;

    }

    private Integer time;

    public Integer getTime() {

        return time;

    }

    private Integer type;

    public Integer getType() {

        return type;

    }

    private String messageStringId;

    public String getMessage() {

        return com.blankj.utilcode.util.StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));

    }

}
