/*
 * Names the device and authorization whose details are requested.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AuthInfoRequest {

    /**
     * 智能门锁设备Id
     */
    private Long deviceId;

    /**
     * 授权Id
     */
    private Long authId;
}
