/*
 * Carries a device ID and a force-delete flag held as a string.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockForceDeleteRequest {
    /** 设备ID */
    private Long deviceId;
    /** 强制删除标记 */
    private String forceDelFlag;
}
