/*
 * Selects authorizations on one lock device by authorization type.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AuthListRequest {

    /**
     * 智能门锁设备Id
     */
    private Long deviceId;

    /**
     * 授权类型
     */
    private Integer authType;
}
