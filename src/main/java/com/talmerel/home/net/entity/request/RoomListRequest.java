/*
 * Carries a single Long home id; Lombok generates its getter and setter.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class RoomListRequest {
    /**
     * 家庭id
     */
    private Long homeId;
}
