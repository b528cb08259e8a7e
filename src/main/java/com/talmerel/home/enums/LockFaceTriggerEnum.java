/*
 * Maps the face trigger setting code to AUTO (1) or MANUAL (0), each with a label looked up by
 * string resource name at call time. parse reads DICT, getMessageList gives labels for a picker,
 * and parseByDisplayName maps the chosen label back to its entry.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人脸触发方式枚举
 */
public enum LockFaceTriggerEnum {

    /**
     * 自动激活
     */
    AUTO(1, "enum_lock_face_trigger_auto"),

    /**
     * 手动激活
     */
    MANUAL(0,"enum_lock_face_trigger_manual");

    private static final Map<Integer, LockFaceTriggerEnum> DICT = new HashMap<>();


    static {
        LockFaceTriggerEnum[] values = LockFaceTriggerEnum.values();
        for (LockFaceTriggerEnum value : values) {
            DICT.put(value.type, value);
        }
    }



    private Integer type;
    private String messageStringId;

    LockFaceTriggerEnum(Integer type, String messageStringId) {
        this.type = type;
        this.messageStringId = messageStringId;
    }

    public static LockFaceTriggerEnum parse(Integer type) {
        LockFaceTriggerEnum alarmEnum = DICT.get(type);
        // An unknown or null code falls back to MANUAL; for example, parse(2) gives MANUAL.
        return  alarmEnum == null ? MANUAL: alarmEnum;
    }


    /**
     * Compares against labels resolved at call time, so text that matches no current label falls
     * back to MANUAL.
     */
    public static LockFaceTriggerEnum parseByDisplayName(String message) {
        for (LockFaceTriggerEnum yalVolumeEnum : LockFaceTriggerEnum.values()) {
            if(yalVolumeEnum.getMessage().equals(message))
            {
                return yalVolumeEnum;
            }
        }
        return MANUAL;
    }


    public static List<String> getMessageList()
    {
        // The list order is AUTO then MANUAL, following values(), so an index into it lines up
        // with that order.
        List<String> stringList=new ArrayList<>();
        for (LockFaceTriggerEnum value : LockFaceTriggerEnum.values()) {
            stringList.add(value.getMessage());
        }
        return stringList;
    }

    public Integer getType() {
        return type;
    }


    public String getMessage() {
        // Looks up the resource ID by name on every call, so the named string resource must exist
        // in the app.
        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));
    }
}
