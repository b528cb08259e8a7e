/*
 * Wraps the id of the device to check for an upgrade.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class DeviceOTACheckUpgradeRequest {
    private Long deviceId;
}
