package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps infrared modes to keys 0 (off), 1 (always on) and 2 (auto), each with a localized label.
 * Both parse methods scan values() in declaration order. Both return null when nothing matches,
 * and neither has a default.
 */
public enum InfraredSwitchEnum {

    CLOSE(0, "enum_camera_infrared_switch_off"),
    ALWAYS_OPEN(1, "enum_camera_infrared_switch_on"),
    AUTO(2, "enum_camera_infrared_switch_auto");


    private final Integer key;
    private final String value;

    InfraredSwitchEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer getKey() {
        return key;
    }

    // get resource
    public String getValue() {
        // Takes the resource name stored for the constant and loads its text.
        return StringUtils.getString(ResourceUtils.getStringIdByName(value));
    }

    public static InfraredSwitchEnum parse(Integer key) {
        InfraredSwitchEnum[] values = InfraredSwitchEnum.values();
        for (InfraredSwitchEnum infraredSwitchEnum : values) {
            if (infraredSwitchEnum.getKey().equals(key))
                return infraredSwitchEnum;
        }
        return null;
    }

    public static InfraredSwitchEnum parse(String value) {
        InfraredSwitchEnum[] values = InfraredSwitchEnum.values();
        for (InfraredSwitchEnum infraredSwitchEnum : values) {
            // Each comparison resolves that constant's label again, so parsing by text costs one
            // resource lookup per constant scanned.
            if (infraredSwitchEnum.getValue().equals(value))
                return infraredSwitchEnum;
        }
        return null;
    }
}
