/*
 * Maps lock delay settings to device codes 0, 1 and 3 and to the labels 5s, 15s and 30s. Two
 * insertion-ordered maps index the entries by code and by label.
 */
package com.talmerel.home.enums;

import java.util.LinkedHashMap;

/**
 * 延时设置
 */
public enum LockDelayEnum {
    /**
     * 延时5秒锁门
     */
    SECOND4(0, "5s"),
    /**
     * 延时15秒锁门
     */
    SECOND6(1, "15s"),
    /**
     * 延时30秒锁门
     */
    SECOND8(3, "30s");

    /**
     * Keys iterate in declaration order, giving 5s, 15s, 30s.
     */
    public static final LinkedHashMap<String, LockDelayEnum> VALUES_MAP = new LinkedHashMap<>();

    private static final LinkedHashMap<Integer, LockDelayEnum> DICT = new LinkedHashMap<>();

    static {
        for (LockDelayEnum value : LockDelayEnum.values()) {
            DICT.put(value.type, value);
            VALUES_MAP.put(value.message, value);
        }
    }


    private Integer type;
    private String message;

    LockDelayEnum(Integer type, String message) {
        this.type = type;
        this.message = message;
    }

    public static LockDelayEnum parse(Integer type) {
        // Code 2 has no entry, so parse(2) returns SECOND4; any other unmatched or null code falls
        // back to it as well.
        LockDelayEnum delay = DICT.get(type);
        return delay == null ? SECOND4 : delay;
    }

    public static LockDelayEnum parseByDisplayName(String type) {
        LockDelayEnum delay = VALUES_MAP.get(type);
        // Matching is on the exact label, so text such as "5 s" also falls back to SECOND4.
        return delay == null ? SECOND4 : delay;
    }


    public Integer getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
