package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps motion detection sensitivity to keys 0 to 5, with 0 meaning detection is off and higher
 * keys meaning more sensitive. Labels are localized strings found by resource name. parse(Integer)
 * and parse(String) both scan in declaration order and return null on a miss, so callers must
 * handle an absent level.
 */
public enum MotionDetectSensitivityEnum {
    CLOSE(0, "enum_camera_motion_detect_sensitivity_off"),
    LOWEST(1, "enum_camera_motion_detect_sensitivity_lowest"),
    LOW(2, "enum_camera_motion_detect_sensitivity_mds_low"),
    MIDDLE(3, "enum_camera_motion_detect_sensitivity_mds_middle"),
    /**
     * The resource name here is spelled differently from its siblings and must match the resource
     * as spelled.
     */
    HIGH(4, "enum_camera_motion_detect_sensitivity_mds_higt"),
    HIGHEST(5, "enum_camera_motion_detect_sensitivity_mds_highest");


    private final Integer key;
    private final String value;

    MotionDetectSensitivityEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static MotionDetectSensitivityEnum parse(Integer key) {
        MotionDetectSensitivityEnum[] values = MotionDetectSensitivityEnum.values();
        for (MotionDetectSensitivityEnum motionDetectSensitivityEnum : values) {
            if (motionDetectSensitivityEnum.getKey().equals(key))
                return motionDetectSensitivityEnum;
        }
        // No default is applied, so a key such as 6 or null gives null.
        return null;
    }

    public static MotionDetectSensitivityEnum parse(String value) {
        MotionDetectSensitivityEnum[] values = MotionDetectSensitivityEnum.values();
        for (MotionDetectSensitivityEnum motionDetectSensitivityEnum : values) {
            // If two constants resolved to the same text, the first one declared would win.
            if (motionDetectSensitivityEnum.getValue().equals(value))
                return motionDetectSensitivityEnum;
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return StringUtils.getString(ResourceUtils.getStringIdByName(value));
    }

}
