/*
 * Carries a device ID and the face feature's int status, zero when unset.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockFaceRequest {
    /** 设备ID */
    private Long deviceId;
    /** 人脸功能状态 */
    private int status;
}
