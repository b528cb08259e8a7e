/*
 * Holds one device's identity and status flags in a Lombok @Data bean. The id and flag fields are
 * boxed types, so each reads null rather than 0 when unset.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SpyholeDetailResponse {
    private Long id;
    private String deviceSn;
    private String deviceName;
    private String status;
    private String iotId;
    private Integer openStatus;
    private Integer remoteOpenStatus;
    private Integer configured;
    private Integer networkOpenStatus;
}
