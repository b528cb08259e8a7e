/*
 * Maps the lock's opening direction between the integer code held in type and a localized label. A
 * static map built once from values() serves parse. parseByDisplayName and getMessageList both go
 * through getMessage, so a label taken from the list maps back to its constant. Unknown codes and
 * unmatched labels fall back to LEFT_OPEN.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum LockOpenDirectionEnum {

    LEFT_OPEN(0, "enum_lock_open_direction_left_open"),

    RIGHT_OPEN(1, "enum_lock_open_direction_right_open");

    LockOpenDirectionEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    /**
     * Filled by the static block below, with keys 0 and 1 only, so looking up any other code, or
     * null, yields null before parse applies its fallback.
     */
    private static final Map<Integer, LockOpenDirectionEnum> DICT = new HashMap<>();

    static {

        for (LockOpenDirectionEnum lode : LockOpenDirectionEnum.values()) {

            DICT.put(lode.type, lode);

        }

    }

    public static LockOpenDirectionEnum parse(Integer type) {

        LockOpenDirectionEnum lode = DICT.get(type);

        return lode == null ? LEFT_OPEN : lode;

    }

    public static LockOpenDirectionEnum parseByDisplayName(String displayName) {

        for (LockOpenDirectionEnum lode : LockOpenDirectionEnum.values()) {

            if (lode.getMessage().equals(displayName)) {

                return lode;

            }

        }

        return LEFT_OPEN;

    }

    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockOpenDirectionEnum lode : LockOpenDirectionEnum.values()) {

            list.add(lode.getMessage());

        }

        return list;

    }

    private Integer type;

    private String messageStringId;

    public Integer getType() {

        return type;

    }

    public String getMessage() {

        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));

    }

}
