package com.talmerel.home.enums.camera;

/**
 * Maps anti-flicker settings to numeric keys and fixed labels. The labels are literal strings, not
 * resource names, so they are not localized. parse(String) matches them exactly, including case:
 * "50HZ" matches but "50Hz" does not.
 */
public enum AntiflickerValueEnum {
    NONE(0, "NONE"),
    FIFTY_HZ(1, "50HZ"),
    SIXTY_HZ(2, "60HZ");


    private final Integer key;
    private final String value;

    AntiflickerValueEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public static AntiflickerValueEnum parse(Integer key) {
        AntiflickerValueEnum[] values = AntiflickerValueEnum.values();
        for (AntiflickerValueEnum antiflickerValueEnum : values) {
            if (antiflickerValueEnum.getKey().equals(key))
                return antiflickerValueEnum;
        }

        // An unknown key gives null rather than a default, so callers must check for null.
        return null;
    }

    public static AntiflickerValueEnum parse(String value) {
        AntiflickerValueEnum[] values = AntiflickerValueEnum.values();
        for (AntiflickerValueEnum antiflickerValueEnum : values) {
            if (antiflickerValueEnum.getValue().equals(value))
                return antiflickerValueEnum;
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    /**
     * Returns the stored literal label as it is, with no resource lookup.
     */
    public String getValue() {
        return value;
    }

}
