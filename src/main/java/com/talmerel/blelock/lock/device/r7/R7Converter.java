/*
 * Builds outgoing R7 command payloads by reusing the I7 builders. Every override forwards its
 * arguments unchanged to I7Converter and returns that list of SingleDataInfo. Many method names
 * match the *Analytic parsers in R7Analyzer, which read the replies.
 */
package com.talmerel.blelock.lock.device.r7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.SingleDataInfo;
import com.talmerel.blelock.lock.device.IConverter;
import com.talmerel.blelock.lock.device.i7.I7Converter;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;

import java.util.Date;
import java.util.List;

/**
 * Inherits I7Converter's frame building and declares IConverter. This lets an R7 lock be driven
 * through the common converter type.
 */
public class R7Converter extends I7Converter implements IConverter {

    /**
     * Forwards the scanned record to the I7 setup. No R7 field is kept here.
     */
    @Override
    public void init(BleLockInfo bleLockInfo) {
        super.init(bleLockInfo);
    }

    @Override
    public List<SingleDataInfo> createAuthKeySendData() {
        return super.createAuthKeySendData();
    }

    @Override
    public List<SingleDataInfo> getAuthKeySendData() {
        return super.getAuthKeySendData();
    }

    @Override
    public List<SingleDataInfo> setBleLockNameSendData(String name) {
        return super.setBleLockNameSendData(name);
    }

    @Override
    public List<SingleDataInfo> bindBleLockSendData() {
        return super.bindBleLockSendData();
    }

    /**
     * Both arguments, the params object and passageMode, go through untouched. Range checks on
     * passageMode belong to the parent.
     */
    @Override
    public List<SingleDataInfo> addAuthSendData(AddAuthParams addAuthParams, int passageMode) {
        return super.addAuthSendData(addAuthParams, passageMode);
    }

    @Override
    public List<SingleDataInfo> deleteAuthSendData(DeleteAuth deleteAuth) {
        return super.deleteAuthSendData(deleteAuth);
    }

    /**
     * The enum picks the unlock variant. Payload layout is entirely the parent's.
     */
    @Override
    public List<SingleDataInfo> openLockSendData(OpenLockEnum openLockEnum) {
        return super.openLockSendData(openLockEnum);
    }

    @Override
    public List<SingleDataInfo> getBatterySendData() {
        return super.getBatterySendData();
    }

    @Override
    public List<SingleDataInfo> getDatetimeSendData() {
        return super.getDatetimeSendData();
    }

    /**
     * The Date is passed as given. Time-zone and encoding handling are in super.
     */
    @Override
    public List<SingleDataInfo> setDatetimeSendData(Date date) {
        return super.setDatetimeSendData(date);
    }

    @Override
    public List<SingleDataInfo> getBaseInfoSendData() {
        return super.getBaseInfoSendData();
    }

    @Override
    public List<SingleDataInfo> resetLockSendData() {
        return super.resetLockSendData();
    }

    @Override
    public List<SingleDataInfo> getImeiSendData() {
        return super.getImeiSendData();
    }

    @Override
    public List<SingleDataInfo> getImsiSendData() {
        return super.getImsiSendData();
    }

    @Override
    public List<SingleDataInfo> getIccidSendData() {
        return super.getIccidSendData();
    }

    @Override
    public List<SingleDataInfo> getLogSumSendData() {
        return super.getLogSumSendData();
    }

    /**
     * startId is forwarded without bounds checking. Callers paging through the log choose it
     * themselves.
     */
    @Override
    public List<SingleDataInfo> getLogSendData(int startId) {
        return super.getLogSendData(startId);
    }

    @Override
    public List<SingleDataInfo> setNbServerSendData(String server) {
        return super.setNbServerSendData(server);
    }

    @Override
    public List<SingleDataInfo> confirmInitSendData() {
        return super.confirmInitSendData();
    }

    /**
     * The Integer status may be null at this level. Unboxing or validation, if any, happens in the
     * parent.
     */
    @Override
    public List<SingleDataInfo> setDeviceSendData(LockSettingEnum type, Integer status) {
        return super.setDeviceSendData(type, status);
    }

    /**
     * The spyhole params and the rotation flag pass through unchanged.
     */
    @Override
    public List<SingleDataInfo> setSpyholeInfoSendData(SetSpyholeInfoParams setSpyholeInfoParams, boolean rotationEnable) {
        return super.setSpyholeInfoSendData(setSpyholeInfoParams, rotationEnable);
    }

    /**
     * The int type is forwarded as is; its meaning is fixed by the parent.
     */
    @Override
    public List<SingleDataInfo> openDistributionNetworkSendData(int type) {
        return super.openDistributionNetworkSendData(type);
    }

    /**
     * Takes a single byte instead of a list or object and forwards it unchanged.
     */
    @Override
    public List<SingleDataInfo> callbackDistributionNetworkResult(byte param) {
        return super.callbackDistributionNetworkResult(param);
    }

    /**
     * Unlike most builders, this method name has no SendData suffix, but it also returns the
     * parent's payload list.
     */
    @Override
    public List<SingleDataInfo> getDeviceFunList() {
        return super.getDeviceFunList();
    }

}
