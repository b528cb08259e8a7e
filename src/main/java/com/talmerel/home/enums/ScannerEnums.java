/*
 * Pairs two scanned value kinds with fixed integer values 90 and 91, exposed by getValue.
 */
package com.talmerel.home.enums;

public enum ScannerEnums {
    // 门磁的imei
    imei(90),
    // 离线门锁的address
    offline_lock_address(91);

    ScannerEnums(Integer value){
        this.value = value;
    }

    private final Integer value;

    public Integer getValue() {
        return value;
    }
}
