/*
 * Carries a device ID and the one-time password's valid time.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockCreateOncePasswordRequest {
    /** 设备ID */
    private Long deviceId;
    /** 单次密码有效时间 */
    private Integer oncePasswordValidTime;
}
