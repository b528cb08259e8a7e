/*
 * Pairs a reported Wi-Fi signal strength with the timestamp of its property report.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class WifiSignal {
    /**
     * 属性上报的时间戳
     */
    private Long time;
    /**
     * wifi信号强度
     */
    private Integer value;
}
