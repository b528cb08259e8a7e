/*
 * Plain request holder; ownerIdArray is one String, and numeric fields stay null when absent.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockAuthSyncRequest {
    private Long deviceId;

    private Integer authType;

    private Integer authMode;

    private String ownerIdArray;

    private Integer isDeleteAll;
}
