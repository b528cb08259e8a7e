/*
 * Request body carrying a single deviceId field, with Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AliyunReceiveCallbackRequest {

    private Long deviceId;
}
