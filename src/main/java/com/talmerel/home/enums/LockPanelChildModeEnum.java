/*
 * Converts panel child-mode codes 0 and 7 to and from localized labels. A HashMap filled once in
 * the static block backs parse. parseByDisplayName matches against getMessage, which looks up the
 * resource named by messageStringId each time it runs. Anything unmatched, including null input,
 * falls back to LEFT_AND_RIGHT_LONG_CLICK.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum LockPanelChildModeEnum {

    UNSPECIFIED(0, "lock_panel_setting_unspecified"),

    LEFT_AND_RIGHT_LONG_CLICK(7, "lock_panel_setting_left_and_right_long_click"),

    ;

    LockPanelChildModeEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    private static final Map<Integer, LockPanelChildModeEnum> DICT = new HashMap<>();

    static {

        for (LockPanelChildModeEnum lpcme : LockPanelChildModeEnum.values()) {

            DICT.put(lpcme.type, lpcme);

        }

    }

    public static LockPanelChildModeEnum parse(Integer type) {

        LockPanelChildModeEnum lpcme = DICT.get(type);

        // Code 7 and every unknown code both land on LEFT_AND_RIGHT_LONG_CLICK, so only 0 gives
        // UNSPECIFIED.
        return lpcme == null ? LEFT_AND_RIGHT_LONG_CLICK : lpcme;

    }

    public static LockPanelChildModeEnum parseByDisplayName(String displayName) {

        for (LockPanelChildModeEnum lpcme : LockPanelChildModeEnum.values()) {

            // equals is called on the label, so a null displayName never matches and drops to the
            // fallback.
            if (lpcme.getMessage().equals(displayName)) {

                return lpcme;

            }

        }

        return LEFT_AND_RIGHT_LONG_CLICK;

    }

    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockPanelChildModeEnum lpcme : LockPanelChildModeEnum.values()) {

            list.add(lpcme.getMessage());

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
