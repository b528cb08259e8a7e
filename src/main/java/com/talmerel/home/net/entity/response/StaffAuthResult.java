/*
 * Plain data holder for an authorization record; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class StaffAuthResult {

    private Long authId;
    private String ownerName;
    private String ownerId;
    /**
     * Primitive int fields read as zero when never set.
     */
    private int authType;
    private int authMode;
    private String startTime;
    private String endTime;
    private int isValid;
}
