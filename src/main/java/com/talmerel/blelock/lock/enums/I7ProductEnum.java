/*
 * Resolves a product model, given as a byte or a string, by comparing against each constant's
 * model string, and returns MODE_UNKNOWN instead of null when nothing matches.
 */
package com.talmerel.blelock.lock.enums;

import android.text.TextUtils;

import com.talmerel.blelock.utils.HexUtils;

public enum I7ProductEnum {
    MODE_I6("1", "I6"),
    MODE_OLD_I6("oldi6", "i6"),
    MODE_OLD_I8("oldi8", "i8"),
    MODE_I7("2", "I7"),
    MODE_F3("3", "F3"),
    MODE_OLD_F3("oldF3", "F3"),
    MODE_K5("4", "K5"),
    MODE_K6("5", "K6"),
    MODE_A10("6", "A10"),
    MODE_F4("7", "F4"),
    MODE_F5("8", "F5"),
    MODE_08("9", "08"),
    MODE_H3("10", "H3"),
    MODE_F8("b", "F8"),
    MODE_I9("12", "I9"),
    MODE_A10_2("13", "A10"),
    /**
     * 未知机型
     */
    MODE_UNKNOWN("0", "unknown");
    I7ProductEnum(String model, String media) {
        this.model = model;
        this.name = media;
    }

    private final String model;
    private final String name;

    public static I7ProductEnum parse(byte b) {
        for (I7ProductEnum ipe : values()) {
            // The byte is converted through HexUtils inside the loop, giving the same string on
            // every pass, and only that converted text is compared.
            String s = HexUtils.byteToStringLowCase(b);
            if (TextUtils.equals(ipe.model, s)) {
                return ipe;
            }
        }
        return MODE_UNKNOWN;
    }
    public static I7ProductEnum parse(String s) {
        for (I7ProductEnum ipe : values()) {
            if (TextUtils.equals(ipe.model, s)) {
                return ipe;
            }
        }
        return MODE_UNKNOWN;
    }

    public String getModel() {
        return model;
    }

    /**
     * Names repeat, as MODE_F3 and MODE_OLD_F3 both give F3, so a name cannot be mapped back to
     * one constant.
     */
    public String getName() {
        return name;
    }
}
