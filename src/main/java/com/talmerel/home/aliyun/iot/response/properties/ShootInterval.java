/*
 * Property wrapper holding a Long time stamp and an Integer value.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class ShootInterval {
    private Long time;
    private Integer value;
}
