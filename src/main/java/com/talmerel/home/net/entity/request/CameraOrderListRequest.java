/*
 * Request body carrying the device id whose orders are listed.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CameraOrderListRequest {

    private Long deviceId;
}
