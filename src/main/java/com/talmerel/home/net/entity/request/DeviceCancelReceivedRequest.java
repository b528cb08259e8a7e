/*
 * Wraps one device id, built through the Lombok all-arguments constructor.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DeviceCancelReceivedRequest {
    //设备ID
    private Long deviceId;
}
