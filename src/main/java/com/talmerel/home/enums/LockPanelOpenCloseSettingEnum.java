/*
 * Maps the panel's open and close setting codes 0 to 6 onto localized labels for display, and back
 * again. The static block loads every constant into a HashMap keyed by type for parse.
 * parseByDisplayName and getMessageList resolve labels through getMessage. Both fallbacks here
 * return UNSPECIFIED, so an unknown code such as 9, or null, shows as the unspecified label.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开关门设置
 */
public enum LockPanelOpenCloseSettingEnum {

    UNSPECIFIED(0, "lock_panel_setting_unspecified"),

    LEFT(1, "lock_panel_setting_unlock_mode_left"),

    RIGHT(2, "lock_panel_setting_unlock_mode_right"),

    LEFT_DOUBLE(3, "lock_panel_setting_unlock_mode_left_double"),

    RIGHT_DOUBLE(4, "lock_panel_setting_unlock_mode_right_double"),

    LEFT_TO_RIGHT(5, "lock_panel_setting_unlock_mode_left_to_right"),

    RIGHT_TO_LEFT(6, "lock_panel_setting_unlock_mode_right_to_left"),

    ;

    LockPanelOpenCloseSettingEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    private static final Map<Integer, LockPanelOpenCloseSettingEnum> DICT = new HashMap<>();

    static {

        for (LockPanelOpenCloseSettingEnum lpocse : LockPanelOpenCloseSettingEnum.values()) {

            // Each type is distinct, so every constant gets its own key; a repeated code would
            // overwrite the earlier entry.
            DICT.put(lpocse.type, lpocse);

        }

    }

    public static LockPanelOpenCloseSettingEnum parse(Integer type) {

        LockPanelOpenCloseSettingEnum lpocse = DICT.get(type);

        // Example: parse(4) gives RIGHT_DOUBLE, and parse(7) gives UNSPECIFIED.
        return lpocse == null ? UNSPECIFIED : lpocse;

    }

    public static LockPanelOpenCloseSettingEnum parseByDisplayName(String displayName) {

        for (LockPanelOpenCloseSettingEnum lpocse : LockPanelOpenCloseSettingEnum.values()) {

            if (lpocse.getMessage().equals(displayName)) {

                return lpocse;

            }

        }

        return UNSPECIFIED;

    }

    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockPanelOpenCloseSettingEnum lpocse : LockPanelOpenCloseSettingEnum.values()) {

            list.add(lpocse.getMessage());

        }

        // The list follows declaration order, so index 0 is the unspecified label and index n
        // holds the constant whose type is n.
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
