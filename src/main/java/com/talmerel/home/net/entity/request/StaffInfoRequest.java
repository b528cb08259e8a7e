/*
 * Identifies which staff user on which device to fetch details for.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class StaffInfoRequest {

    private Long deviceId;
    private Integer userId;
}
