/*
 * Wraps the device id sent when requesting an auth key.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class GetAuthKeyRequest {
    /**
     * 设备id
     */
    private Long deviceId;
}
