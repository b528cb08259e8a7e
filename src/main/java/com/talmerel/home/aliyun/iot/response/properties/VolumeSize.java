/*
 * Pairs a reported volume level with the timestamp of its property report.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class VolumeSize {
    /**
     * 属性上报的时间戳
     */
    private Long time;
    /**
     * 音量
     */
    private Integer value;
}
