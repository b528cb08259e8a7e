/*
 * Request body with a device id; the explicit constructor means no no-arg constructor exists.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CameraInfoRequest {
    private Long deviceId;

    public CameraInfoRequest(Long deviceId) {
        this.deviceId = deviceId;
    }
}
