/*
 * Maps authorization time kinds to status codes 0 to 3 and to localized labels. The static block
 * indexes entries by status in DICT and by string resource ID in VALUES_MAP.
 */
package com.talmerel.home.enums;

import android.content.Context;

import com.talmerel.home.R;

import java.util.HashMap;
import java.util.Map;

public enum  AuthTimeEnum {
    /**
     * 自己
     */
    MY(0, R.string.enum_auth_time_mine),
    /**
     * 永久
     */
    FOREVER(1, R.string.enum_auth_time_permanent),
    /**
     * 临时
     */
    TEMP(2, R.string.enum_auth_time_temp),
    /**
     * 一次性
     */
    ONCE(3,R.string.enum_auth_time_once);

    public static final Map<Integer, AuthTimeEnum>  VALUES_MAP = new HashMap<>();

    private static final Map<Integer, AuthTimeEnum>  DICT = new HashMap<>();

    static {
        for (AuthTimeEnum value : AuthTimeEnum.values()) {
            DICT.put(value.status, value);
            VALUES_MAP.put(value.messageId, value);
        }
    }
    private final Integer status;
    private final Integer messageId;
    AuthTimeEnum(Integer status, Integer messageId){
        this.status = status;
        this.messageId = messageId;
    }

    /**
     * Returns null for a null status or one outside 0 to 3; there is no default entry.
     */
    public static AuthTimeEnum parse(Integer type) {
        return DICT.get(type);
    }

    /**
     * The key is a string resource ID; an unmatched or null key gives null from the map.
     */
    public static AuthTimeEnum parseByDisplayName(Integer type) {
        try {
            return VALUES_MAP.get(type);
        } catch (NullPointerException e){
            return null;
        }
    }
    public Integer getStatus() {
        return status;
    }

    /**
     * Needs a caller-supplied Context to resolve the label; messageId is set for every entry, so
     * it unboxes to a valid int.
     */
    public String getMessage(Context context) {
        return context.getString(messageId);
    }
}
