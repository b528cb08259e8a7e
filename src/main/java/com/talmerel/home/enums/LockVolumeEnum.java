/*
 * Links lock volume levels to the codes held in type and to localized labels. A LinkedHashMap
 * filled once in the static block serves parse, and parseByDisplayName compares against
 * getMessage. Constants are declared from low to high, then mute, so getMessageList returns labels
 * in that order even though the codes run 3, 1, 0, -1.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// 0 高，1 中，3 低，-1 静音
public enum LockVolumeEnum {

    INTERVAL1(3, "enum_lock_volume_low"),

    INTERVAL2(1, "enum_lock_volume_mid"),

    INTERVAL3(0, "enum_lock_volume_high"),

    MUTE(-1, "enum_lock_volume_mute"),

    ;

    LockVolumeEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    private static final LinkedHashMap<Integer, LockVolumeEnum> DICT = new LinkedHashMap<>();

    static {

        for (LockVolumeEnum lve : LockVolumeEnum.values()) {

            DICT.put(lve.type, lve);

        }

    }

    public static LockVolumeEnum parse(Integer type) {

        LockVolumeEnum lve = DICT.get(type);

        // Unknown or null codes read as INTERVAL3, which has code 0; parse(2) therefore gives the
        // high level.
        return lve == null ? INTERVAL3 : lve;

    }

    public static LockVolumeEnum parseByDisplayName(String displayName) {

        for (LockVolumeEnum lve : LockVolumeEnum.values()) {

            if (lve.getMessage().equals(displayName)) {

                return lve;

            }

        }

        return INTERVAL3;

    }

    private Integer type;

    private String messageStringId;

    public Integer getType() {

        return type;

    }

    public String getMessage() {

        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));

    }

    /**
     * Index order follows values(), not the numeric codes: index 0 holds the label for code 3.
     */
    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockVolumeEnum lve : LockVolumeEnum.values()) {

            list.add(lve.getMessage());

        }

        return list;

    }

}
