package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps the image orientation, normal or flipped, to keys 0 and 1 and to localized labels.
 * parse(Integer) never returns null and falls back to NORMAL. parse(String) compares against
 * labels resolved in the current locale and returns null when nothing matches.
 */
public enum ImageFlipStateEnum {
    NORMAL(0, "enum_camera_image_flip_state_normal"),
    FLIP(1, "enum_camera_image_flip_state_flip");

    private final Integer key;
    private final String value;

    ImageFlipStateEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static ImageFlipStateEnum parse(Integer key) {
        ImageFlipStateEnum[] values = ImageFlipStateEnum.values();
        for (ImageFlipStateEnum imageFlipStateEnum : values) {
            if (imageFlipStateEnum.getKey().equals(key))
                return imageFlipStateEnum;
        }

        // Any key other than 0 or 1, including null, is read as NORMAL.
        return NORMAL;
    }

    public static ImageFlipStateEnum parse(String value) {
        ImageFlipStateEnum[] values = ImageFlipStateEnum.values();
        for (ImageFlipStateEnum imageFlipStateEnum : values) {
            if (imageFlipStateEnum.getValue().equals(value))
                return imageFlipStateEnum;
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        // Resolves the resource named by value, so the text follows the app's locale.
        return StringUtils.getString(ResourceUtils.getStringIdByName(value));
    }
}
