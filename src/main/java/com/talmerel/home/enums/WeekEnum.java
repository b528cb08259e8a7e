/*
 * Converts between weekday constants, numeric day codes and their display string resources. Each
 * day carries a code, Monday 1 through Sunday 7, and a string resource id. The static block fills
 * two lookup maps once, one keyed by code for parse and one keyed by resource id for
 * parseByDisplayName. getMessage turns the resource id into text through a Context.
 */
package com.talmerel.home.enums;

import android.content.Context;

import com.talmerel.home.R;

import java.util.HashMap;
import java.util.Map;

public enum WeekEnum {
    /**
     * Sunday is declared first but has code 7, so ordinal() and the code differ: Sunday's ordinal
     * is 0 and its code is 7.
     */
    Sunday(7, R.string.enum_week_sunday),
    Monday(1, R.string.enum_week_monday),
    Tuesday(2, R.string.enum_week_tuesday),
    Wednesday(3, R.string.enum_week_wednesday),
    Thursday(4, R.string.enum_week_thursday),
    Friday(5, R.string.enum_week_friday),
    Saturday(6, R.string.enum_week_saturday);

    // keyed by string resource id
    public static final Map<Integer, WeekEnum> VALUES_MAP;

    private static final Map<Integer, WeekEnum> DICT;

    private final Integer status;
    private final Integer message;

    static {
        VALUES_MAP = new HashMap<>();
        DICT = new HashMap<>();
        WeekEnum[] values = WeekEnum.values();
        for (WeekEnum value : values) {
            DICT.put(value.status, value);
            VALUES_MAP.put(value.message, value);
        }
    }

    WeekEnum(Integer status, Integer message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Unknown or null codes yield null, since the map has no entry for them.
     */
    public static WeekEnum parse(Integer status) {
        return DICT.get(status);
    }

    public static WeekEnum parseByDisplayName(Integer nameResId) {
        try {
            return VALUES_MAP.get(nameResId);
        } catch (NullPointerException e) {
            return null;
        }
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage(Context context) {
        return context.getString(message);
    }
}
