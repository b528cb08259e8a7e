package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警器（烟感、燃气、门磁）事件类型
 * <p>
 * status is the server's event type code; NULL (no code) stands for "all events" in the filters.
 * For a door contact, H02 and H03 are shown as door open and door closed.
 */
public enum AnnunciatorEventEnum {

    NULL(null, "enum_annunciator_event_all"),

    /**
     * 自检
     */
    H01(1, "enum_annunciator_event_h01"),

    /**
     * 报警（门磁：开门）
     */
    H02(2, "enum_annunciator_event_h02"),

    /**
     * 报警恢复（门磁：关门）
     */
    H03(3, "enum_annunciator_event_h03"),

    /**
     * 故障
     */
    H04(4, "enum_annunciator_event_h04"),

    /**
     * 低电量
     */
    H05(5, "enum_annunciator_event_h05"),

    /**
     * 防拆
     */
    H06(6, "enum_annunciator_event_h06"),

    ;

    private static final Map<Integer, AnnunciatorEventEnum> DICT = new HashMap<>();

    /**
     * The events the alarm record screen filters by: alarms, faults and tamper, after "all".
     */
    private static final List<AnnunciatorEventEnum> ALARM_LIST = Collections.unmodifiableList(Arrays.asList(NULL, H02, H04, H06));

    static {
        for (AnnunciatorEventEnum value : values()) {
            // HashMap takes a null key, so NULL is stored under null and parse(null) finds it
            // directly. If two constants shared a status, only the later one would stay.
            DICT.put(value.status, value);
        }
    }

    private final Integer status;

    private final String messageStringId;

    AnnunciatorEventEnum(Integer status, String messageStringId) {
        this.status = status;
        this.messageStringId = messageStringId;
    }

    /**
     * Unknown or null codes give NULL.
     */
    public static AnnunciatorEventEnum parse(Integer status) {
        AnnunciatorEventEnum e = DICT.get(status);
        return e == null ? NULL : e;
    }

    /**
     * Every event, "all" (NULL) first.
     */
    public static List<AnnunciatorEventEnum> getList() {
        // Returns a new fixed-size list on each call. add and remove throw, and set changes only
        // this copy.
        return Arrays.asList(values());
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<AnnunciatorEventEnum> getAlarmList() {
        return ALARM_LIST;
    }

    /**
     * Returns null for NULL.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * The resource name is resolved at run time, so the string names must stay as they are.
     */
    public String getMessage() {
        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));
    }
}
