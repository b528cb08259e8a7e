/*
 * Maps the role strings admin, user and staff to three account roles, each with a string resource
 * ID for its display name. TYPE_MAP, filled once from values(), backs parse.
 */
package com.talmerel.home.enums;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talmerel.home.R;

import java.util.HashMap;
import java.util.Map;

public enum DeviceRoleEnum {
    /**
     * 创建者
     */
    ADMIN("admin", R.string.enum_device_role_master_admin),
    /**
     * 子账号
     */
    SUB_ADMIN("user", R.string.enum_device_role_sub_admin),
    /**
     * 普通账号，员工账号
     */
    USER("staff", R.string.enum_device_role_staff_user);

    private static final Map<String, DeviceRoleEnum> TYPE_MAP = new HashMap<>();

    static {
        for (DeviceRoleEnum value : DeviceRoleEnum.values()) {
            TYPE_MAP.put(value.type,value);
        }
    }
    private final String type;

    private final Integer value;

    DeviceRoleEnum(String type, Integer value) {
        this.type = type;
        this.value = value;
    }


    /**
     * Returns null unless the string is exactly one of the three type strings, and also returns
     * null for null input.
     */
    @Nullable
    public static DeviceRoleEnum parse(String type) {
        return TYPE_MAP.get(type);

    }

    public String getType() {
        return type;
    }

    /**
     * Resolves the role name through the given Context on each call.
     */
    public String getValue(Context context) {
        return context.getString(value);
    }

}
