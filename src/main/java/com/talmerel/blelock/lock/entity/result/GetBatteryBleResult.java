/*
 * Holds the GET_BATTERY reply; battery is a boxed Integer, so it stays null rather than 0 when the
 * parser never sets it.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取电量返回结果
 */
public class GetBatteryBleResult extends BleResult {

    private Integer battery;

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }
}
