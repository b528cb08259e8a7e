/*
 * Holds a device's standby status and the data of the sensor trigger that woke it, with accessors
 * generated by Lombok.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class Value {
    /**
     * 待机状态
     */
    private Integer LowPowerStatus;
    /**
     * 感应触发源数据
     */
    private String WakeUpData;

    /**
     * Replaces Lombok's toString and prints WakeUpData before LowPowerStatus.
     */
    @Override
    public String toString() {
        return "Value(WakeUpData=" + getWakeUpData() + ", LowPowerStatus=" + getLowPowerStatus() + ")";
    }
}
