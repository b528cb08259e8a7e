/*
 * Maps the lock's language setting code to CHINESE (0) or ENGLISH (1), each with a label looked up
 * by string resource name at call time. parse reads DICT, getMessageList gives labels for a
 * picker, and parseByDisplayName maps the chosen label back to its entry.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 锁体语言类型
 */
public enum LockLangTypeEnum {
    /**
     * 中文
     */
    CHINESE(0, "enum_lock_lang_type_chinese"),
    /**
     * 英文
     */
    ENGLISH(1, "enum_lock_lang_type_english");

    private static final Map<Integer, LockLangTypeEnum> DICT = new HashMap<>();


    static {
        LockLangTypeEnum[] values = LockLangTypeEnum.values();
        for (LockLangTypeEnum value : values) {
            DICT.put(value.type, value);
        }
    }


    private Integer type;
    private String messageStringId;

    LockLangTypeEnum(Integer type, String messageStringId) {
        this.type = type;
        this.messageStringId = messageStringId;
    }

    public static LockLangTypeEnum parse(Integer type) {
        LockLangTypeEnum alarmEnum = DICT.get(type);
        // An unknown or null code falls back to CHINESE; for example, parse(5) gives CHINESE.
        return  alarmEnum == null ? CHINESE: alarmEnum;
    }


    /**
     * Compares against labels resolved at call time, and text that matches none of them gives
     * CHINESE.
     */
    public static LockLangTypeEnum parseByDisplayName(String message) {
        for (LockLangTypeEnum yalVolumeEnum : LockLangTypeEnum.values()) {
            if(yalVolumeEnum.getMessage().equals(message))
            {
                return yalVolumeEnum;
            }
        }
        return CHINESE;
    }


    public static List<String> getMessageList()
    {
        // The list order is CHINESE then ENGLISH, following values().
        List<String> stringList=new ArrayList<>();
        for (LockLangTypeEnum value : LockLangTypeEnum.values()) {
            stringList.add(value.getMessage());
        }
        return stringList;
    }

    public Integer getType() {
        return type;
    }


    public String getMessage() {
        // Resolves the resource ID from its name on every call, so the named string resource must
        // exist in the app.
        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));
    }
}
