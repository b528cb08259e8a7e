/*
 * Translates alarm event confirmation status codes to entries that carry a localized label. The
 * static block indexes every entry twice, by status in DICT and by string resource ID in
 * VALUES_MAP, and keeps declaration order in list. Both lookup methods fall back to NULL instead
 * of returning null, and getMessage reads the label through the application that Utils provides.
 */
package com.talmerel.home.enums;

import com.talmerel.home.R;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警器确认事件类型
 */
public enum AnnunciatorEventConfirmTypeEnum {

    /**
     * Its status is null, so DICT also holds a null key for it, and parse(null) finds NULL through
     * the map.
     */
    NULL(null, R.string.enum_annunciator_event_confirm_type_unknown),

    /**
     * 测试
     */
    test(1, R.string.enum_annunciator_event_confirm_type_test),

    /**
     * 故障
     */
    fault(2, R.string.enum_annunciator_event_confirm_type_fault),

    /**
     * 报警
     */
    alarm(4, R.string.enum_annunciator_event_confirm_type_alarm),

    /**
     * 已清除
     */
    clear(5, R.string.enum_annunciator_event_confirm_type_clear),

    /**
     * 其他
     */
    other(6,R.string.enum_annunciator_event_confirm_type_other);


    /**
     * Keyed by string resource ID, not by status.
     */
    public static final Map<Integer, AnnunciatorEventConfirmTypeEnum> VALUES_MAP = new HashMap<>();

    private static final Map<Integer, AnnunciatorEventConfirmTypeEnum> DICT = new HashMap<>();

    private static final List<AnnunciatorEventConfirmTypeEnum> list = new ArrayList<>();

    static {
        AnnunciatorEventConfirmTypeEnum[] values = values();
        for (AnnunciatorEventConfirmTypeEnum value : values) {
            DICT.put(value.status, value);
            VALUES_MAP.put(value.messageId, value);
            list.add(value);
        }
    }

    private final Integer status;

    private final Integer messageId;

    AnnunciatorEventConfirmTypeEnum(Integer status, Integer messageId) {
        this.status = status;
        this.messageId = messageId;
    }

    public static AnnunciatorEventConfirmTypeEnum parse(Integer type) {
        AnnunciatorEventConfirmTypeEnum eventLevelEnum = DICT.get(type);
        // Status 3 has no entry, so parse(3) returns NULL, whose message is the unknown-type
        // string.
        return  eventLevelEnum == null ? NULL: eventLevelEnum;
    }

    /**
     * The key is a string resource ID, not display text; for example, passing the fault resource
     * ID returns fault.
     */
    public static AnnunciatorEventConfirmTypeEnum parseByDisplayName(Integer type) {
        AnnunciatorEventConfirmTypeEnum eventLevelEnum = VALUES_MAP.get(type);
        return  eventLevelEnum == null ? NULL: eventLevelEnum;
    }

    /**
     * Returns the backing list itself, in declaration order starting with NULL, so any change a
     * caller makes is seen by every later caller.
     */
    public static List<AnnunciatorEventConfirmTypeEnum> getList() {
        return list;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return Utils.getApp().getString(messageId);
    }

}
