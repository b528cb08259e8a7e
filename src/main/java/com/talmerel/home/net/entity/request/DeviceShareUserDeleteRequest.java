package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * @Desc: [设备]分享人[设备]删除入参
 */
@Data
public class DeviceShareUserDeleteRequest {
    /**
     * 设备ID
     */
    private Long deviceId;
    /**
     * 用户ID
     */
    private Long userId;
}
