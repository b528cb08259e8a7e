package com.talmerel.blelock.lock.enums;

/**
 * Lock settings written or read with the LOCK_SETTING_2 (0x45) command; pos and the value
 * nibble work as in LockSettingEnum. Positions 0 to 11 follow the order in which the reply is
 * decoded.
 */
public enum LockSetting2Enum {
    /**
     * 查询全部设置
     */
    GET(-1),
    FACE_ANTI_SPOOFING(0),
    SPYHOLE_POWER(1),
    INFRARED_POWER(2),
    VOICE_BALL_POWER(3),
    SPEECH_RECOGNITION_POWER(4),
    FRONT_RGB_POWER(5),
    REAR_RGB_POWER(6),
    ELECTRONIC_INTERLOCKING(7),
    INDOOR_ELECTRONIC_INTERLOCKING(8),
    DEFENCE_POWER(9),
    FACE_TRIGGER_MODE(10),
    FINGER_POWER(11),
    /**
     * E.g. REAR_RADAR_DISTANCE, pos 14, sits in the low nibble of value byte 7.
     */
    CHILD_LOCK(12),
    REAR_RADAR_POWER(13),
    REAR_RADAR_DISTANCE(14);

    private final int pos;

    LockSetting2Enum(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getSettingIndex() {
        // For GET, -1 / 2 truncates to 0, so check GET before using the index.
        return pos / 2;
    }
}
