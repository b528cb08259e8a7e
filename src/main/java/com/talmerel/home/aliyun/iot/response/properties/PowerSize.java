/*
 * Pairs an Integer property value with a Long time stamp.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class PowerSize {
    private Long time;
    private Integer value;
}
