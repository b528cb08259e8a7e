/*
 * Identifies one manager to remove by device id and user id.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class ManagerDeleteRequest {
    private Long deviceId;
    private Integer userId;
}
