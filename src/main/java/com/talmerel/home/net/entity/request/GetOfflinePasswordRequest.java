/*
 * Lombok data holder naming the device whose offline password is requested.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 获取离线密码
 */
@Data
public class GetOfflinePasswordRequest {
    private Long deviceId;
}
