/*
 * Distinguishes mobile and email delivery of verification codes, each keyed by a status number and
 * given a localized label. parse reads a HashMap built once in the static block.
 * parseByDisplayName compares labels from getMessage.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public enum VcodeTypeEnum {

    MOBILE(1, "enum_vcode_type_mobile"),

    EMAIL(2, "enum_vcode_type_email"),

    ;

    VcodeTypeEnum(Integer status, String messageStringId) {

        this.status = status;

        this.messageStringId = messageStringId;

    }

    private static final Map<Integer, VcodeTypeEnum> DICT = new HashMap<>();

    static {

        for (VcodeTypeEnum vte : VcodeTypeEnum.values()) {

            DICT.put(vte.status, vte);

        }

    }

    public static VcodeTypeEnum parse(Integer type) {

        // Returns null for any status other than 1 or 2.
        return DICT.get(type);

    }

    public static VcodeTypeEnum parseByDisplayName(String displayName) {

        for (VcodeTypeEnum vte : VcodeTypeEnum.values()) {

            if (vte.getMessage().equals(displayName)) {

                return vte;

            }

        }

        // A label that matches neither constant, or a null label, yields null rather than a
        // default.
        return null;

    }

    private Integer status;

    public Integer getStatus() {

        return status;

    }

    private String messageStringId;

    public String getMessage() {

        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));

    }

}
