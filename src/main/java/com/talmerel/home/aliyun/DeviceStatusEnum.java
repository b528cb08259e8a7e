/*
 * Maps the numeric device status codes 0, 1, 3 and 8 to constants. Each constant carries the name
 * of a string resource, which getStatusName looks up by name on every call.
 */
package com.talmerel.home.aliyun;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

public enum DeviceStatusEnum {

    UNACTIVATED(0, "enum_aliyun_device_status_inactive"),
    ONLINE(1, "enum_aliyun_device_status_online"),
    OFFLINE(3, "enum_aliyun_device_status_offline"),
    DISABLE(8, "enum_aliyun_device_status_disabled");

    private final Integer status;

    private final String statusNameStringId;

    DeviceStatusEnum(Integer status, String statusNameStringId) {
        this.status = status;
        this.statusNameStringId = statusNameStringId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return StringUtils.getString(ResourceUtils.getStringIdByName(statusNameStringId));
    }

    /**
     * Linear search by equals; an unlisted code such as 2, or null, returns null.
     */
    public static DeviceStatusEnum parse(Integer status) {
        for (DeviceStatusEnum value : values()) {
            if (value.getStatus().equals(status)) {
                return value;
            }
        }
        return null;
    }

}
