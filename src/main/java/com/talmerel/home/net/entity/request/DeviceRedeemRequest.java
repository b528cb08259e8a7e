/*
 * Pairs a redeem code with the device id it applies to.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class DeviceRedeemRequest {
    private String code;
    private Long deviceId;
}
