/*
 * Describes a lock's basic information: which input and hardware features it supports, plus its
 * MAC address, product code, and software and PCB versions. Each support flag is an Integer rather
 * than a Boolean, so whoever fills the object sets what its values mean, and a missing flag stays
 * null. Strings are stored exactly as given, with no format check on the MAC or the version text.
 */
package com.talmerel.blelock.lock.entity.result;

/**
 * 门锁基本信息返回结果
 */
public class GetLockInfoBleResult extends BleResult {

    /**
     * 是否支持密码
     */
    private Integer hasPwd;

    /**
     * 是否支持卡
     */
    private Integer hasCard;

    /**
     * 是否支持指纹
     */
    private Integer hasFinger;

    /**
     * 是否支持语音
     */
    private Integer hasVoice;

    /**
     * 是否支持NB
     */
    private Integer hasNb;

    /**
     * 是否支持人脸
     */
    private Integer hasFace;

    /**
     * 是否支持猫眼
     */
    private Integer hasSpyhole;

    /**
     * mac地址
     */
    private String mac;

    /**
     * 产品编码
     */
    private String productCode;

    /**
     * 软件版本号
     */
    private String softVersion;

    /**
     * PCB版本号
     */
    private String pcbVersion;

    /**
     * 是否支持密码
     */
    public Integer getHasPwd() {
        // Returns the boxed flag as stored, so compare it with equals, or unbox it only after a
        // null check.
        return hasPwd;
    }

    /**
     * 是否支持密码
     */
    public void setHasPwd(Integer hasPwd) {
        this.hasPwd = hasPwd;
    }

    /**
     * 是否支持卡
     */
    public Integer getHasCard() {
        return hasCard;
    }

    /**
     * 是否支持卡
     */
    public void setHasCard(Integer hasCard) {
        this.hasCard = hasCard;
    }

    /**
     * 是否支持指纹
     */
    public Integer getHasFinger() {
        return hasFinger;
    }

    /**
     * 是否支持指纹
     */
    public void setHasFinger(Integer hasFinger) {
        this.hasFinger = hasFinger;
    }

    /**
     * 是否支持语音
     */
    public Integer getHasVoice() {
        return hasVoice;
    }

    /**
     * 是否支持语音
     */
    public void setHasVoice(Integer hasVoice) {
        this.hasVoice = hasVoice;
    }

    /**
     * 是否支持NB
     */
    public Integer getHasNb() {
        // Like the other support flags, this is a plain getter with no default, so null means the
        // value was never set.
        return hasNb;
    }

    /**
     * 是否支持NB
     */
    public void setHasNb(Integer hasNb) {
        this.hasNb = hasNb;
    }

    /**
     * 是否支持人脸
     */
    public Integer getHasFace() {
        return hasFace;
    }

    /**
     * 是否支持人脸
     */
    public void setHasFace(Integer hasFace) {
        this.hasFace = hasFace;
    }

    /**
     * 是否支持猫眼
     */
    public Integer getHasSpyhole() {
        return hasSpyhole;
    }

    /**
     * 是否支持猫眼
     */
    public void setHasSpyhole(Integer hasSpyhole) {
        this.hasSpyhole = hasSpyhole;
    }

    /**
     * mac地址
     */
    public String getMac() {
        // The MAC text comes back as it was set, with whatever separators and letter case the
        // caller used.
        return mac;
    }

    /**
     * mac地址
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 产品编码
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * 产品编码
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * 软件版本号
     */
    public String getSoftVersion() {
        return softVersion;
    }

    /**
     * 软件版本号
     */
    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    /**
     * PCB版本号
     */
    public String getPcbVersion() {
        // Versions are plain strings with no ordering of their own, and comparing them as text
        // would put "10" before "9".
        return pcbVersion;
    }

    /**
     * PCB版本号
     */
    public void setPcbVersion(String pcbVersion) {
        this.pcbVersion = pcbVersion;
    }
}
