/*
 * Pairs a lock's device id with an int radar status, which is 0 until set.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockRadarRequest {

    private Long deviceId;

    private int status;
}
