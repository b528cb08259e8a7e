/*
 * Parses R7 lock responses by reusing I7 parsing as is. Every override passes its arguments
 * straight to the I7Analyzer parent and returns that result, so the bytes-to-result behaviour for
 * R7 is exactly I7's. The overrides keep each operation visible at the R7 level, giving a single
 * place to change if R7 replies ever diverge.
 */
package com.talmerel.blelock.lock.device.r7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.IAnalyzer;
import com.talmerel.blelock.lock.device.i7.I7Analyzer;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.CreateAuthKeyResult;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.GetAuthBleResult;
import com.talmerel.blelock.lock.entity.result.GetAuthKeyResult;
import com.talmerel.blelock.lock.entity.result.GetBatteryBleResult;
import com.talmerel.blelock.lock.entity.result.GetIccidBleResult;
import com.talmerel.blelock.lock.entity.result.GetImeiBleResult;
import com.talmerel.blelock.lock.entity.result.GetImsiBleResult;
import com.talmerel.blelock.lock.entity.result.GetLockInfoBleResult;
import com.talmerel.blelock.lock.entity.result.GetLockTimeBleResult;
import com.talmerel.blelock.lock.entity.result.GetLogSumBleResult;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.entity.result.GetNbInfoResult;
import com.talmerel.blelock.lock.entity.result.GetSecondMac;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.entity.result.RecordListResult;

import java.util.List;

/**
 * Extends I7Analyzer for its parsing and also declares IAnalyzer. Callers holding an IAnalyzer get
 * I7 behaviour for an R7 lock.
 */
public class R7Analyzer extends I7Analyzer implements IAnalyzer {

    /**
     * Hands the scanned record to the I7 setup unchanged. The R7 class adds no state of its own
     * before or after that call.
     */
    @Override
    public void init(BleLockInfo bleLockInfo) {
        super.init(bleLockInfo);
    }

    /**
     * The list carries the raw byte arrays gathered for one reply. Order, emptiness and null
     * handling are whatever the parent decides for each list-taking method below.
     */
    @Override
    public CreateAuthKeyResult createAuthKeyAnalytic(List<byte[]> bleMessageList) {
        return super.createAuthKeyAnalytic(bleMessageList);
    }

    /**
     * Returns the parent's GetAuthKeyResult object itself, not a copy or a wrapper.
     */
    @Override
    public GetAuthKeyResult getAuthKeyAnalytic(List<byte[]> bleMessageList) {
        return super.getAuthKeyAnalytic(bleMessageList);
    }

    @Override
    public BleResult setBleLockNameAnalytic(List<byte[]> bleMessageList) {
        return super.setBleLockNameAnalytic(bleMessageList);
    }

    /**
     * Binding replies are parsed the same way as on I7, with no R7 check added.
     */
    @Override
    public BleResult bindBleLockAnalytic(List<byte[]> bleMessageList) {
        return super.bindBleLockAnalytic(bleMessageList);
    }

    /**
     * Adding an authorization yields the parent's AddAuthResult without any change.
     */
    @Override
    public AddAuthResult addAuthAnalytic(List<byte[]> bleMessageList) {
        return super.addAuthAnalytic(bleMessageList);
    }

    @Override
    public BleResult deleteAuthAnalytic(List<byte[]> bleMessageList) {
        return super.deleteAuthAnalytic(bleMessageList);
    }

    /**
     * Unlock replies go through the parent unchanged. Any R7-specific unlock status would have to
     * be handled here instead of in super.
     */
    @Override
    public BleResult openLockAnalytic(List<byte[]> bleMessageList) {
        return super.openLockAnalytic(bleMessageList);
    }

    /**
     * Battery, time and base-info parsing below all return the parent's typed result directly.
     */
    @Override
    public GetBatteryBleResult getBatteryAnalytic(List<byte[]> bleMessageList) {
        return super.getBatteryAnalytic(bleMessageList);
    }

    @Override
    public GetLockTimeBleResult getDatetimeAnalytic(List<byte[]> bleMessageList) {
        return super.getDatetimeAnalytic(bleMessageList);
    }

    @Override
    public BleResult setDatetimeAnalytic(List<byte[]> bleMessageList) {
        return super.setDatetimeAnalytic(bleMessageList);
    }

    @Override
    public GetLockInfoBleResult getBaseInfoAnalytic(List<byte[]> bleMessageList) {
        return super.getBaseInfoAnalytic(bleMessageList);
    }

    @Override
    public BleResult resetLockAnalytic(List<byte[]> bleMessageList) {
        return super.resetLockAnalytic(bleMessageList);
    }

    /**
     * The IMEI, IMSI, ICCID and NB info readers are plain delegations. Whatever the parent does
     * with a short or empty reply applies to R7 too.
     */
    @Override
    public GetImeiBleResult getImeiAnalytic(List<byte[]> bleMessageList) {
        return super.getImeiAnalytic(bleMessageList);
    }

    @Override
    public GetImsiBleResult getImsiAnalytic(List<byte[]> bleMessageList) {
        return super.getImsiAnalytic(bleMessageList);
    }

    @Override
    public GetIccidBleResult getIccidAnalytic(List<byte[]> bleMessageList) {
        return super.getIccidAnalytic(bleMessageList);
    }

    @Override
    public GetNbInfoResult getNbInfoAnalytic(List<byte[]> bleMessageList) {
        return super.getNbInfoAnalytic(bleMessageList);
    }

    /**
     * The log sum and the log records are parsed by separate parent methods. A caller pairs the
     * two itself; nothing here links them.
     */
    @Override
    public GetLogSumBleResult getLogSumAnalytic(List<byte[]> bleMessageList) {
        return super.getLogSumAnalytic(bleMessageList);
    }

    @Override
    public RecordListResult getLogAnalytic(List<byte[]> bleMessageList) {
        return super.getLogAnalytic(bleMessageList);
    }

    @Override
    public BleResult setNbServerAnalytic(List<byte[]> bleMessageList) {
        return super.setNbServerAnalytic(bleMessageList);
    }

    @Override
    public BleResult confirmInitAnalytic(List<byte[]> bleMessageList) {
        return super.confirmInitAnalytic(bleMessageList);
    }

    /**
     * Authorization listing is delegated without filtering or reordering.
     */
    @Override
    public GetAuthBleResult getAuthAnalytic(List<byte[]> bleMessageList) {
        return super.getAuthAnalytic(bleMessageList);
    }

    /**
     * Both setting paths, this one and setDevice2Analytic, keep their parent result types.
     */
    @Override
    public LockSetResult setDeviceAnalytic(List<byte[]> bleMessageList) {
        return super.setDeviceAnalytic(bleMessageList);
    }

    @Override
    public BleResult setSpyholeInfoAnalytic(List<byte[]> bleMessageList) {
        return super.setSpyholeInfoAnalytic(bleMessageList);
    }

    /**
     * Network-distribution replies are parsed exactly as for I7.
     */
    @Override
    public BleResult openDistributionNetworkAnalytic(List<byte[]> bleMessageList) {
        return super.openDistributionNetworkAnalytic(bleMessageList);
    }

    @Override
    public LockFunResult getDeviceFunListAnalytic(List<byte[]> bleMessageList) {
        return super.getDeviceFunListAnalytic(bleMessageList);
    }

    /**
     * The module version, function values and second MAC each come straight from the parent, with
     * no conversion.
     */
    @Override
    public GetModuleVersionResult getModuleVersionAnalytic(List<byte[]> bleMessageList) {
        return super.getModuleVersionAnalytic(bleMessageList);
    }

    @Override
    public DeviceFunValueResult deviceFunValueAnalytic(List<byte[]> bleMessageList) {
        return super.deviceFunValueAnalytic(bleMessageList);
    }

    @Override
    public LockSet2Result setDevice2Analytic(List<byte[]> bleMessageList) {
        return super.setDevice2Analytic(bleMessageList);
    }

    /**
     * Both OTA steps, entering OTA and sending data, delegate with no added state between calls.
     */
    @Override
    public BleResult enterOtaAnalytic(List<byte[]> bleMessageList) {
        return super.enterOtaAnalytic(bleMessageList);
    }

    @Override
    public BleResult sendOtaDataAnalytic(List<byte[]> bleMessageList) {
        return super.sendOtaDataAnalytic(bleMessageList);
    }

    /**
     * Tests one raw message instead of a list. The true or false answer is the parent's,
     * unchanged.
     */
    @Override
    public boolean isCreateAuthKey(byte[] msg) {
        return super.isCreateAuthKey(msg);
    }

    /**
     * The only method without the Analytic suffix that takes a list. It still returns the parent's
     * GetSecondMac as is.
     */
    @Override
    public GetSecondMac getSecondMac(List<byte[]> bleMessageList) {
        return super.getSecondMac(bleMessageList);
    }
}
