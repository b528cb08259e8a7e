package com.talmerel.home.enums.camera;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Maps memory card states reported under keys 0 to 6 to constants with localized labels. Key 0
 * means no card is inserted and key 1 means the card is normal. Keys 2 to 6 cover unformatted,
 * formatting, bad, slow and full cards. Both parsers return null on a miss.
 */
public enum StorageStatusEnum {
    NOT_INSERT(0, "enum_camera_storage_status_no_card_inserted"),
    NORMAL(1, "enum_camera_storage_status_normal"),
    NOT_FORMAT(2, "enum_camera_storage_status_not_formatted"),
    FORMATTING(3, "enum_camera_storage_status_formatting"),
    BAD_CARD(4, "enum_camera_storage_status_bad_card"),
    LOW_SPEED_CARD(5, "enum_camera_storage_status_low_card"),
    STORAGE_CAPACITY_INSUFFICIENT(6, "enum_camera_storage_status_insufficient_storage_capacity");

    private final Integer key;
    private final String value;

    StorageStatusEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static StorageStatusEnum parse(Integer key) {
        StorageStatusEnum[] values = StorageStatusEnum.values();
        for (StorageStatusEnum storageStatusEnum : values) {
            if (storageStatusEnum.getKey().equals(key))
                return storageStatusEnum;
        }

        // A key outside 0 to 6, or null, gives null, not NOT_INSERT.
        return null;
    }

    public static StorageStatusEnum parse(String value) {
        StorageStatusEnum[] values = StorageStatusEnum.values();
        for (StorageStatusEnum storageStatusEnum : values) {
            // Text matching uses the localized label, so a label saved under another locale will
            // not match.
            if (storageStatusEnum.getValue().equals(value))
                return storageStatusEnum;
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
