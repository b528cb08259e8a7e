/*
 * Holds only the id of the lock whose time is synced.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockTimeSyncRequest {

    private Long deviceId;
}
