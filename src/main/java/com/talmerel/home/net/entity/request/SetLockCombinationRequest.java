/*
 * Request body with lock settings for one device: three Integer settings and a long-press time
 * kept as a String.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SetLockCombinationRequest {

    private Long deviceId;

    private Integer openCloseDoor;

    private Integer childLock;

    private Integer electronicInterlocking;

    private String longTapTime;
}
