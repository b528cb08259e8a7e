/*
 * Carries the device id whose look points are to be listed.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LookPointListRequest {
    private Long deviceId;
}
