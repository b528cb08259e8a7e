/*
 * Holds the gate id as a primitive int, so it is 0 when never set.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class RemoteOpenRequest {

    /**
     * 门禁id
     */
    private int gateId;

}
