/*
 * Pairs panel anti-mode codes 0, 8 and 9 with localized labels and converts in both directions.
 * parse uses a map built once in the static block. parseByDisplayName scans values() and compares
 * each label from getMessage, which resolves the resource name on every call. Both methods fall
 * back to LEFT, not UNSPECIFIED, so an unknown code such as 5, or null, reads as LEFT.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum LockPanelAntiModeEnum {

    UNSPECIFIED(0, "lock_panel_setting_unspecified"),

    LEFT(8, "lock_panel_setting_anti_mode_left"),

    RIGHT(9, "lock_panel_setting_anti_mode_right"),

    ;

    LockPanelAntiModeEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    private static final Map<Integer, LockPanelAntiModeEnum> DICT = new HashMap<>();

    static {

        for (LockPanelAntiModeEnum lpame : LockPanelAntiModeEnum.values()) {

            DICT.put(lpame.type, lpame);

        }

    }

    public static LockPanelAntiModeEnum parse(Integer type) {

        LockPanelAntiModeEnum lpame = DICT.get(type);

        // A miss returns LEFT, so UNSPECIFIED comes back from parse only for an exact code 0.
        return lpame == null ? LEFT : lpame;

    }

    public static LockPanelAntiModeEnum parseByDisplayName(String displayName) {

        for (LockPanelAntiModeEnum lpame : LockPanelAntiModeEnum.values()) {

            if (lpame.getMessage().equals(displayName)) {

                return lpame;

            }

        }

        return LEFT;

    }

    /**
     * Labels come back in declaration order with UNSPECIFIED first, so list index i matches
     * values()[i].
     */
    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockPanelAntiModeEnum lpame : LockPanelAntiModeEnum.values()) {

            list.add(lpame.getMessage());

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
