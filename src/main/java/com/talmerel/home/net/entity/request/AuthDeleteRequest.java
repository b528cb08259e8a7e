/*
 * Identifies one authorization on one lock device for deletion.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AuthDeleteRequest {

    /**
     * 智能门锁设备Id
     */
    private Long deviceId;

    /**
     * 授权Id
     */
    private Long authId;
}
