/*
 * Holds the GET_IMEI reply from getImeiAnalytic; imei is text and null until set.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取IMEI返回结果
 */
public class GetImeiBleResult extends BleResult {

    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
