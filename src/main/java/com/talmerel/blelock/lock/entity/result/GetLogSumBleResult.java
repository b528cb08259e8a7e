/*
 * Holds the count of log entries reported by the lock, boxed so an unset count is null rather than
 * zero.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取日志数量返回结果
 */
public class GetLogSumBleResult extends BleResult {

    /**
     * 日志数量
     */
    private Integer logSum;

    /**
     * 日志数量
     */
    public Integer getLogSum() {
        return logSum;
    }

    /**
     * 日志数量
     */
    public void setLogSum(Integer logSum) {
        this.logSum = logSum;
    }
}
