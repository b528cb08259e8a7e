/*
 * String constants used as event tags, each holding a distinct literal so listeners can match on
 * it. Most values equal their constant names, with the exceptions noted below.
 */
package com.talmerel.home.event;

public class EventTag {
    public static final String EVENT_TAG_LOCK_MUTE_SET = "EVENT_TAG_LOCK_MUTE_SET";

    public static final String EVENT_TAG_LOCK_FINGER_UPDATE = "EVENT_TAG_LOCK_FINGER_UPDATE";
    public static final String EVENT_TAG_LOCK_CARD_UPDATE = "EVENT_TAG_LOCK_CARD_UPDATE";
    /**
     * The value includes "CABINET", unlike the constant name, so any code matching on the literal
     * must use this exact string.
     */
    public static final String EVENT_TAG_LOCK_INFO_UPDATE = "EVENT_TAG_CABINET_LOCK_INFO_UPDATE";
    public static final String EVENT_TAG_ALIYUN_DEVICE_STATUS = "EVENT_TAG_ALIYUN_DEVICE_STATUS";
    public static final String EVENT_TAG_SELECT_COUNTRY = "EVENT_TAG_SELECT_COUNTRY";
    public static final String EVENT_TAG_SHOW_DATE_PICKER = "EVENT_TAG_SHOW_DATE_PICKER";
    /**
     * The value ends in "_EVENT", which the constant name does not.
     */
    public static final String EVENT_TAG_SPYHOLE_RECEIVE = "EVENT_TAG_SPYHOLE_RECEIVE_EVENT";
    public static final String EVENT_TAG_TAB_CHANGE = "EVENT_TAG_TAB_CHANGE";
    public static final String EVENT_TAG_ROOM_ADD = "EVENT_TAG_ROOM_ADD";
    /**
     * This name has no "TAG" segment, but its value still equals the name.
     */
    public static final String EVENT_SELECT_HOME_PERSON = "EVENT_SELECT_HOME_PERSON";
    public static final String EVENT_TAG_WX_RESP = "EVENT_TAG_WX_RESP";
    public static final String EVENT_TAG_APP_BACKGROUND = "EVENT_TAG_APP_BACKGROUND";
    public static final String EVENT_TAG_APP_FOREGROUND = "EVENT_TAG_APP_FOREGROUND";
    public static final String EVENT_TAG_MKEY_INFO = "EVENT_TAG_MKEY_INFO";
}
