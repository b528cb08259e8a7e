package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * @Desc: 设备分享出参
 */
@Data
public class DeviceShareResponse {
    /**
     * 分享ID
     */
    private String shareId;
}
