/*
 * Targets one user on one device and carries authData to update.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UpdateHomePersonInfoRequest {

    private Long deviceId;
    private Integer userId;
    private String authData;
}
