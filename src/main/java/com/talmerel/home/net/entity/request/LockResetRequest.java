/*
 * Holds only the id of the device being reset.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 恢复出厂设置
 */
@Data
public class LockResetRequest {

    private Long deviceId;
}
