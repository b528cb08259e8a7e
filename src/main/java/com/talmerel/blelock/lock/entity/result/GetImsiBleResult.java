/*
 * Holds the GET_IMSI reply from getImsiAnalytic; imsi is text and null until set.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取IMSI返回结果
 */
public class GetImsiBleResult extends BleResult {

    private String imsi;

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }
}
