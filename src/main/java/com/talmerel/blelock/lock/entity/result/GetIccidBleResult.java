/*
 * Holds the GET_ICCID reply from getIccidAnalytic; iccid is text and null until set.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取ICCID返回结果
 */
public class GetIccidBleResult extends BleResult {

    private String iccid;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }
}
