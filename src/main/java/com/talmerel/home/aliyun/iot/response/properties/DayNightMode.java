/*
 * Holds the day/night mode property as a report time and an Integer value, with Lombok-generated
 * accessors.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/**
 * 日夜模式
 */
@Data
@ToString
public class DayNightMode {
    //数据上报时间
    private Long time;
    private Integer value;
}
