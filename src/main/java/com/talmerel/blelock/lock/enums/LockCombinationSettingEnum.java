package com.talmerel.blelock.lock.enums;

/**
 * Combination touch-key settings written or read with the PANEL_SETTING (0x48) command; pos and
 * the value nibble work as in LockSettingEnum.
 */
public enum LockCombinationSettingEnum {
    /**
     * 查询全部设置
     */
    GET(-1),
    OPEN_CLOSE(0),
    CHILD_LOCK(1),
    ANTI_LOCK(2);

    private final int pos;

    LockCombinationSettingEnum(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getSettingIndex() {
        // For GET, -1 / 2 is 0 in Java, so GET must be handled before its index is used.
        return pos / 2;
    }
}
