/*
 * Carries a device ID and a primitive int status, zero when unset.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockExclusiveCardModeRequest {
    /** 设备ID */
    private Long deviceId;
    /** 开关状态 */
    private int status;
}
