/*
 * Request body with a gate id and a blueBrdInfo string; primitive gateId reads 0 when never set.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class BleLockModKeyRequest {

    private int gateId;

    private String blueBrdInfo;

}
