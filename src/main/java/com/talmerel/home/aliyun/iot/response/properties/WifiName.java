/*
 * Pairs a reported Wi-Fi SSID with the timestamp of its property report.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class WifiName {
    /**
     * 属性上报的时间戳
     */
    private Long time;
    /**
     * WIFI SSID
     */
    private String value;
}
