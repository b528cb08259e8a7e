/*
 * Carries a device ID and a nullable Boolean choosing whether to show authorization counts.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockInfoRequest {
    /**
     * 设备ID
     */
    private Long deviceId;

    /**
     * 是否显示认证数量
     */
    private Boolean showAuthAmount;

}
