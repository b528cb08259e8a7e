package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Desc: 设备分享入参
 */
@Data
@AllArgsConstructor
public class DeviceShareRequest {

    /**
     * 设备ID
     */
    private Long deviceId;

}
