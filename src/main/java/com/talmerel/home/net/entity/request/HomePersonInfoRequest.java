/*
 * Both fields are boxed, so either stays null when unset; Lombok supplies accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class HomePersonInfoRequest {
    private Long deviceId;
    private Integer userId;
}
