/*
 * Maps numeric device types 1, 2 and 3 to lock, alarm and camera, using a linear search in parse.
 */
package com.talmerel.home.enums;

import androidx.annotation.Nullable;

public enum DeviceTypeEnum {

    LOCK(1),
    /**
     * 报警器
     */
    ANNUNCIATOR(2),
    /**
     * 摄像头
     */
    CAMERA(3);

    private final Integer type;


    public Integer getType() {
        return type;
    }

    DeviceTypeEnum(Integer type) {
        this.type = type;
    }


    @Nullable
    public static DeviceTypeEnum parse(int type) {
        for (DeviceTypeEnum listentry :values()) {
            // The int is boxed and compared with equals, so any value other than 1 to 3 ends in
            // null.
            if(listentry.getType().equals(type))
            {
                return listentry;
            }
        }
        return null;
    }
}
