/*
 * Holds a device identifier, three Integer settings and a String long-tap time, with Lombok
 * accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class LockCombinationResult {

    private Long deviceId;

    private Integer openCloseDoor;

    private Integer childLock;

    private Integer electronicInterlocking;

    private String longTapTime;
}
