/*
 * Pairs a device id with a room id in one request.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class DeviceConfigBelongRequest {

    private Long deviceId;

    private Long roomId;

}
