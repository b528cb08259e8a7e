/*
 * Collects everything gathered about a lock during binding in one object: feature flags, mobile
 * identifiers, codes and keys, versions, scan data and nested setting results. As a BleResult
 * subclass it can be returned wherever a BleResult is expected, and it adds plain getters and
 * setters only.
 */
package com.talmerel.blelock.lock.entity;

import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;

/**
 * Adds no logic to BleResult. Every field is independent, and nothing checks one field against
 * another.
 */
public class LockBind extends BleResult {

    /**
     * The feature flags are boxed Integers, so null (never filled) stays distinct from any numeric
     * value a setter stores.
     */
    private Integer hasPwd;
    private Integer hasCard;
    private Integer hasFinger;
    private Integer hasVoice;
    private Integer hasFace;
    private Integer hasSpyhole;
    private Integer hasNb;
    private Integer hasClock;
    /**
     * Identifiers are kept as strings, with no length or digit checks here.
     */
    private String imei;
    private String iccid;
    private String imsi;

    /**
     * The admin code, user code and auth key are held as plain strings. Whoever builds the object
     * decides their format.
     */
    private String adminCode;
    private String userCode;
    private String authKey;
    private String softVersion;

    /**
     * Version and product fields are free-form strings copied in by the caller.
     */
    private String pcbVersion;
    private String productCode;
    private String productModel;
    private String originalBleName;
    private String functionFlag;
    private String mac;
    /**
     * Battery is a boxed Integer. Null means it was never set, and no range is enforced.
     */
    private Integer battery;
    private String broadcastData;
    /**
     * Holds nested result objects by reference, so changes made through a getter's return show up
     * here.
     */
    private LockSetResult lockSet;
    private LockSet2Result lockSet2;
    private LockFunResult lockSetSupport;
    /**
     * This flag and the two below follow the same nullable Integer pattern as the has* flags
     * above.
     */
    private Integer hasPalmVein;
    private Integer dualBle;
    private Integer supportOta;
    /**
     * Another nested result, shared by reference like lockSet and lockSet2.
     */
    private  DeviceFunValueResult deviceFunValue;

    /**
     * The getters return the stored reference, with no copy and no default when null.
     */
    public LockSet2Result getLockSet2() {
        return lockSet2;
    }

    public void setLockSet2(LockSet2Result lockSet2) {
        this.lockSet2 = lockSet2;
    }

    public LockSetResult getLockSet() {
        return lockSet;
    }

    public void setLockSet(LockSetResult lockSet) {
        this.lockSet = lockSet;
    }

    public LockFunResult getLockSetSupport() {
        return lockSetSupport;
    }

    public void setLockSetSupport(LockFunResult lockSetSupport) {
        this.lockSetSupport = lockSetSupport;
    }

    public Integer getHasPalmVein() {
        return hasPalmVein;
    }

    public void setHasPalmVein(Integer hasPalmVein) {
        this.hasPalmVein = hasPalmVein;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getBroadcastData() {
        return broadcastData;
    }

    public void setBroadcastData(String broadcastData) {
        this.broadcastData = broadcastData;
    }

    public String getOriginalBleName() {
        return originalBleName;
    }

    public void setOriginalBleName(String originalBleName) {
        this.originalBleName = originalBleName;
    }

    public String getFunctionFlag() {
        return functionFlag;
    }

    public void setFunctionFlag(String functionFlag) {
        this.functionFlag = functionFlag;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Returns null when battery was never set, so unboxing it to int without a check throws.
     */
    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getPcbVersion() {
        return pcbVersion;
    }

    public void setPcbVersion(String pcbVersion) {
        this.pcbVersion = pcbVersion;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getAdminCode() {
        return adminCode;
    }

    public void setAdminCode(String adminCode) {
        this.adminCode = adminCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public Integer getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(Integer hasPwd) {
        this.hasPwd = hasPwd;
    }

    public Integer getHasCard() {
        return hasCard;
    }

    public void setHasCard(Integer hasCard) {
        this.hasCard = hasCard;
    }

    public Integer getHasFinger() {
        return hasFinger;
    }

    public void setHasFinger(Integer hasFinger) {
        this.hasFinger = hasFinger;
    }

    public Integer getHasVoice() {
        return hasVoice;
    }

    public void setHasVoice(Integer hasVoice) {
        this.hasVoice = hasVoice;
    }

    public Integer getHasFace() {
        return hasFace;
    }

    public void setHasFace(Integer hasFace) {
        this.hasFace = hasFace;
    }

    public Integer getHasSpyhole() {
        return hasSpyhole;
    }

    public void setHasSpyhole(Integer hasSpyhole) {
        this.hasSpyhole = hasSpyhole;
    }

    public Integer getHasNb() {
        return hasNb;
    }

    public void setHasNb(Integer hasNb) {
        this.hasNb = hasNb;
    }

    public Integer getHasClock() {
        return hasClock;
    }

    public void setHasClock(Integer hasClock) {
        this.hasClock = hasClock;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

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

    public Integer getDualBle() {
        return dualBle;
    }

    public void setDualBle(Integer dualBle) {
        this.dualBle = dualBle;
    }

    public Integer getSupportOta() {
        return supportOta;
    }

    public void setSupportOta(Integer supportOta) {
        this.supportOta = supportOta;
    }

    /**
     * Returns the same object the setter received, or null if none was set.
     */
    public DeviceFunValueResult getDeviceFunValue() {
        return deviceFunValue;
    }

    /**
     * Replaces the reference outright. Passing null clears it.
     */
    public void setDeviceFunValue(DeviceFunValueResult deviceFunValue) {
        this.deviceFunValue = deviceFunValue;
    }
}
