/*
 * Holds the delayed recording setting as a report time and an Integer value, with Lombok-generated
 * accessors.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/**
 * 延时录制设置
 */
@Data
@ToString
public class DelayedRecord {
    //数据上报时间
    private Long time;
    private Integer value;
}
