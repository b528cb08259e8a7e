/*
 * Holds the GET_NB_INFO reply, bundling the three identifiers that GET_ICCID, GET_IMSI and
 * GET_IMEI each return on their own. Each field stays null until the parser sets it.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * Description: 获取NB模块信息返回结果
 */
public class GetNbInfoResult extends BleResult {

    private String iccid;

    private String imsi;

    private String imei;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
