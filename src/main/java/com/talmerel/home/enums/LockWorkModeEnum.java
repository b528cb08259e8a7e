/*
 * Translates lock work mode codes into localized labels and back. Manual locking uses code 1 and
 * automatic locking code 0. parse looks codes up in a HashMap built once in the static block, and
 * parseByDisplayName compares each constant's getMessage text. Every miss returns AUTO_LOCKING.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum LockWorkModeEnum {

    /**
     * MANUAL_LOCKING is declared first, so getMessageList puts the manual label at index 0
     * although its code is 1; list index and code differ here.
     */
    MANUAL_LOCKING(1, "enum_lock_work_mode_manual_locking"),

    AUTO_LOCKING(0, "enum_lock_work_mode_auto_locking"),

    ;

    LockWorkModeEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    private static final Map<Integer, LockWorkModeEnum> DICT = new HashMap<>();

    static {

        for (LockWorkModeEnum lwme : LockWorkModeEnum.values()) {

            DICT.put(lwme.type, lwme);

        }

    }

    public static LockWorkModeEnum parse(Integer type) {

        LockWorkModeEnum lwme = DICT.get(type);

        // parse(null) and parse(5) both give AUTO_LOCKING, the same as parse(0).
        return lwme == null ? AUTO_LOCKING : lwme;

    }

    public static LockWorkModeEnum parseByDisplayName(String displayName) {

        for (LockWorkModeEnum lwme : LockWorkModeEnum.values()) {

            if (lwme.getMessage().equals(displayName)) {

                return lwme;

            }

        }

        return AUTO_LOCKING;

    }

    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (LockWorkModeEnum lwme : LockWorkModeEnum.values()) {

            list.add(lwme.getMessage());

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
