/*
 * Identifies the staff user to remove from a device by ids.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class StaffDeleteRequest {

    private Long deviceId;
    private Integer userId;
}
