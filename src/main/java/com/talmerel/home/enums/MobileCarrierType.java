/*
 * Gives each carrier a code string, held in value and equal to the constant's name, plus a display
 * text.
 */
package com.talmerel.home.enums;

public enum MobileCarrierType {

    /**
     * 移动号码
     */
    CMCC("CMCC", "中国移动认证"),

    /**
     * 电信号码
     */
    CTCC("CTCC", "中国电信认证"),

    /**
     * 联通号码
     */
    CUCC("CUCC", "中国联通认证"),
    ;

    private final String value;

    private final String text;

    MobileCarrierType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
