/*
 * Carries a single Long id as the share-user list input.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * @Desc: 设备分享用户入参
 */
@Data
public class DeviceShareUserListRequest {
    private Long id;
}
