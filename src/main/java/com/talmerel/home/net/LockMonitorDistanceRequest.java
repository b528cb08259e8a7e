/*
 * A request body pairing a device id with an integer type; Lombok's @Data generates its accessors.
 */
package com.talmerel.home.net;

import lombok.Data;

@Data
public class LockMonitorDistanceRequest {

    private Long deviceId;
    private Integer type;

}
