package com.talmerel.blelock.lock.enums;

/**
 * Lock settings written or read with the LOCK_SETTING (0x3A) command. pos is the bit of the
 * 24-bit change mask (bit 0 is the lowest bit of the third mask byte); the value sits in value
 * byte pos / 2, in its low nibble for an even pos and its high nibble for an odd pos. The
 * positions follow the order in which the reply is decoded.
 */
public enum LockSettingEnum {
    /**
     * 查询全部设置
     */
    GET(-1),
    ALARM_STATUS(0),
    OBLIQUE_ALARM(1),
    ANTI_PRYING_ALARM_STATUS(2),
    PASS_STATUS(3),
    VOICE_STATUS(4),
    SAFE_MODE_STATUS(5),
    /**
     * No constant uses positions 6 or 8, so LANG_TYPE at 7 alone fills the high nibble of value
     * byte 3.
     */
    LANG_TYPE(7),
    EXCLUSIVE_CARD_MODE(9),
    NETWORK_OPEN_STATUS(10),
    ANTI_LOCK_NOTICE(11),
    MACH_KEY_NOTICE(12),
    TORQUE(13),
    OPEN_DIRECTION(14),
    DELAY_CLOSE_TIME(15),
    VOLUME(16),
    OPEN_STATUS(17),
    REMOTE_OPEN_STATUS(18),
    RADAR_STATUS(19),
    MONITOR_DISTANCE(20),
    MONITOR_INTERVAL(21),
    /**
     * FACE_STATUS, pos 22, is bit 6 of the first mask byte and the low nibble of value byte 11.
     */
    FACE_STATUS(22);

    private final int pos;

    LockSettingEnum(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getSettingIndex() {
        // For GET, -1 / 2 truncates to 0, so GET must be handled before this index is used.
        return pos / 2;
    }
}
