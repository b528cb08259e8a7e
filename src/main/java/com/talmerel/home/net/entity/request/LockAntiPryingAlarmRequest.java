/*
 * status is a primitive int, so it defaults to 0 when unset, unlike deviceId.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockAntiPryingAlarmRequest {
    private Long deviceId;
    private int status;
}
