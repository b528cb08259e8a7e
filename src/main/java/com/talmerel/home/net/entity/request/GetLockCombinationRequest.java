/*
 * Lombok data holder naming the device whose lock combination is requested.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 获取密码
 */
@Data
public class GetLockCombinationRequest {
    private Long deviceId;
}
