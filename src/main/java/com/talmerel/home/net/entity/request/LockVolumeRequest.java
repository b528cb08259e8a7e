/*
 * Pairs a lock's device id with an int volume type, which is 0 until set.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockVolumeRequest {
    private Long deviceId;

    private int type;

}
