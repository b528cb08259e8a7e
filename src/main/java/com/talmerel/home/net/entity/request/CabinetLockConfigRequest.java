/*
 * Request body with a device id plus openMode, ledStatus and ledTime settings, each a nullable
 * Integer.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CabinetLockConfigRequest {

    private Long deviceId;

    private Integer openMode;

    private Integer ledStatus;

    private Integer ledTime;

}
