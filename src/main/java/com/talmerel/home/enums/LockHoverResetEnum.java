package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 雷达探测触发复位间隔（徘徊抓拍防抖时间）
 * <p>
 * type is the server's code (radarDetectionResetInterval), value the seconds the lock takes as its
 * face waiting capture debounce time (sent doubled in one byte, so at most 63).
 */
public enum LockHoverResetEnum {

    RESET_5S(1, 5, "enum_lock_hover_reset_5s"),

    RESET_10S(2, 10, "enum_lock_hover_reset_10s"),

    RESET_20S(3, 20, "enum_lock_hover_reset_20s"),

    RESET_30S(4, 30, "enum_lock_hover_reset_30s"),

    /**
     * 60 s is the largest value. Doubled it is 120, which still fits the one-byte limit of 63
     * noted above.
     */
    RESET_60S(5, 60, "enum_lock_hover_reset_60s"),

    ;

    private final Integer type;

    private final Integer value;

    private final String messageStringId;

    LockHoverResetEnum(Integer type, Integer value, String messageStringId) {
        this.type = type;
        this.value = value;
        this.messageStringId = messageStringId;
    }

    /**
     * Unknown or null codes give RESET_5S.
     */
    public static LockHoverResetEnum parseByType(Integer type) {
        for (LockHoverResetEnum e : values()) {
            if (Objects.equals(e.type, type)) {
                return e;
            }
        }
        // The fallback is the first constant, which is also the shortest interval.
        return RESET_5S;
    }

    /**
     * By the lock's value in seconds; unknown or null values give RESET_5S.
     */
    public static LockHoverResetEnum parseByValue(Integer value) {
        for (LockHoverResetEnum e : values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return RESET_5S;
    }

    /**
     * By the localized text of getMessageList; anything else gives RESET_5S.
     */
    public static LockHoverResetEnum parseByDisplayName(String displayName) {
        for (LockHoverResetEnum e : values()) {
            // This compares localized text, so it matches only under the locale the list was built
            // in. A null displayName never matches.
            if (e.getMessage().equals(displayName)) {
                return e;
            }
        }
        return RESET_5S;
    }

    /**
     * The order follows values(), so list index i corresponds to ordinal i.
     */
    public static List<String> getMessageList() {
        List<String> list = new ArrayList<>();
        for (LockHoverResetEnum e : values()) {
            list.add(e.getMessage());
        }
        return list;
    }

    public Integer getType() {
        return type;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * The resource name is resolved at run time, so the string names must stay as they are.
     */
    public String getMessage() {
        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));
    }
}
