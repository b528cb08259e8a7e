/*
 * Holds the lock open/closed state as a report time and an Integer value, with Lombok-generated
 * accessors.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;
import lombok.ToString;

/**
 * 开关锁状态
 */
@Data
@ToString
public class LockState {
    //数据上报时间
    private Long time;
    private Integer value;
}
