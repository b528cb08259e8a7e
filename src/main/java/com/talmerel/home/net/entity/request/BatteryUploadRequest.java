/*
 * Request body pairing a device id with an Integer battery value.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class BatteryUploadRequest {

    private Long deviceId;

    private Integer battery;
}
