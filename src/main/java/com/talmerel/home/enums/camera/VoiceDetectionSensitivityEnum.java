package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps sound detection sensitivity to keys 0 (low), 1 (normal) and 2 (high), with localized
 * labels. Unlike motion sensitivity, key 0 here is the lowest active level, not off.
 * parse(Integer) always returns a constant.
 */
public enum VoiceDetectionSensitivityEnum {
    LOW(0, "enum_camera_voice_detection_sensitivity_low"),
    NORMAL(1, "enum_camera_voice_detection_sensitivity_mid"),
    HIGH(2, "enum_camera_voice_detection_sensitivity_high");

    private final Integer key;
    private final String value;

    VoiceDetectionSensitivityEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static VoiceDetectionSensitivityEnum parse(Integer key) {
        VoiceDetectionSensitivityEnum[] values = VoiceDetectionSensitivityEnum.values();
        for (VoiceDetectionSensitivityEnum voiceDetectionSensitivityEnum : values) {
            if (voiceDetectionSensitivityEnum.getKey().equals(key))
                return voiceDetectionSensitivityEnum;
        }
        // Unknown or null keys fall back to LOW, the least sensitive level.
        return LOW;
    }

    public static VoiceDetectionSensitivityEnum parse(String value) {
        VoiceDetectionSensitivityEnum[] values = VoiceDetectionSensitivityEnum.values();
        for (VoiceDetectionSensitivityEnum voiceDetectionSensitivityEnum : values) {
            // Compares against each constant's label in the current locale. A miss falls through
            // to null.
            if (voiceDetectionSensitivityEnum.getValue().equals(value))
                return voiceDetectionSensitivityEnum;
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        // Loads the string resource whose name is stored in value.
        return StringUtils.getString(ResourceUtils.getStringIdByName(value));
    }

}
