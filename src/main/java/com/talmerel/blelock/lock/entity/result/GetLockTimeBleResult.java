/*
 * Holds the time read from the lock as a java.util.Date, and the getter hands back the same
 * mutable instance it stores.
 */
package com.talmerel.blelock.lock.entity.result;

import java.util.Date;

/**
 * Description: 获取锁时间返回结果
 */
public class GetLockTimeBleResult extends BleResult {

    /**
     * 锁时间
     */
    private Date lockTime;

    /**
     * 锁时间
     */
    public Date getLockTime() {
        return lockTime;
    }

    /**
     * 锁时间
     */
    public void setLockTime(Date lockTime) {
        this.lockTime = lockTime;
    }
}
