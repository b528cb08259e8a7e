/*
 * Pairs a device id with a battery value; both boxed, Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockBatteryUpdateRequest {
    private Long deviceId;
    private Integer battery;
}
