package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps the alarm notice schedule to keys 0 (all day) and 1 (custom), with localized labels.
 * parse(Integer) defaults to ALL_DAY, so it never returns null. parse(String) returns null for
 * text that matches neither label in the current locale.
 */
public enum NoticeTimeSectionEnum {
    ALL_DAY(0, "enum_camera_notice_time_section_all_day"),
    CUSTOM(1, "enum_camera_notice_time_section_custom");

    private final Integer key;
    private final String value;

    NoticeTimeSectionEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static NoticeTimeSectionEnum parse(Integer key) {
        NoticeTimeSectionEnum[] values = NoticeTimeSectionEnum.values();

        for (NoticeTimeSectionEnum item : values) {
            if (item.getKey().equals(key))
                return item;
        }

        // Unknown or null keys are treated as the all-day schedule.
        return ALL_DAY;
    }

    public static NoticeTimeSectionEnum parse(String value) {
        NoticeTimeSectionEnum[] values = NoticeTimeSectionEnum.values();

        for (NoticeTimeSectionEnum item : values) {
            if (item.getValue().equals(value))
                return item;
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        // Looks up the resource by name at call time, so a changed locale gives new text.
        return StringUtils.getString(ResourceUtils.getStringIdByName(value));
    }
}
