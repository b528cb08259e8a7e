/*
 * Carries the device number of the module inside the lock as a single string, stored with no
 * format check.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取锁内模块设备号返回结果
 */
public class GetSecondMac extends BleResult {

    /**
     * 锁内模块设备号
     */
    private String secondMac;

    /**
     * 锁内模块设备号
     */
    public String getSecondMac() {
        return secondMac;
    }

    /**
     * 锁内模块设备号
     */
    public void setSecondMac(String secondMac) {
        this.secondMac = secondMac;
    }
}
