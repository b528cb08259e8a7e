/*
 * Holds the lock, spyhole, Wi-Fi and device credential values used in binding. Lombok's @Data
 * generates accessors, equals, hashCode and toString, and the class is Serializable.
 */
package com.talmerel.home.fragment.device.spyhole.bind;

import java.io.Serializable;

import lombok.Data;

@Data
public class BindWifiEntity implements Serializable {

    private Long lockId;

    private String lockMac;

    private String iotId;

    private Long spyholeId;

    private String wifiName;

    private String wifiPassword;

    private String productSecret;

    private String productKey;

    private String deviceSn;

    private String deviceSecret;

    /**
     * 是否只配置wifi
     */
    private boolean onlySetWifi = false;
}
