/*
 * Declares the send side of a lock driver: each method turns one command's arguments into the
 * ordered list of SingleDataInfo frames to write, so a command can span several frames. All
 * methods except callbackDistributionNetworkResult and getSpyholeNameSendData have a parse method
 * in IAnalyzer bound to the matching operation. Like the analyzer, it is handed a BleLockInfo
 * through init.
 */
package com.talmerel.blelock.lock.device;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.SingleDataInfo;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.blelock.lock.enums.OtaModelNoEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * 蓝牙锁命令转换器: builds the frames of each command, in the order they are sent.
 */
public interface IConverter {

    void init(BleLockInfo bleLockInfo);

    List<SingleDataInfo> createAuthKeySendData();

    List<SingleDataInfo> getAuthKeySendData();

    List<SingleDataInfo> setBleLockNameSendData(String bleLockName);

    List<SingleDataInfo> bindBleLockSendData();

    /**
     * The timeout travels as a separate int beside AddAuthParams, which does not carry one itself.
     */
    List<SingleDataInfo> addAuthSendData(AddAuthParams addAuthParams, int timeout);

    List<SingleDataInfo> deleteAuthSendData(DeleteAuth deleteAuth);

    List<SingleDataInfo> openLockSendData(OpenLockEnum openLockEnum);

    List<SingleDataInfo> getBatterySendData();

    List<SingleDataInfo> getDatetimeSendData();

    List<SingleDataInfo> setDatetimeSendData(Date date);

    List<SingleDataInfo> getBaseInfoSendData();

    List<SingleDataInfo> resetLockSendData();

    List<SingleDataInfo> getImeiSendData();

    List<SingleDataInfo> getImsiSendData();

    List<SingleDataInfo> getIccidSendData();

    List<SingleDataInfo> getLogSumSendData();

    List<SingleDataInfo> getAuthSendData(UnlockTypeEnum unlockType);

    /**
     * The index selects what to fetch; the reply is parsed by getLogAnalytic.
     */
    List<SingleDataInfo> getLogSendData(int index);

    List<SingleDataInfo> setNbServerSendData(String server);

    List<SingleDataInfo> confirmInitSendData();

    /**
     * LockSettingEnum.GET (pos -1) asks for all settings; any other constant writes value at the
     * mask bit and nibble its pos selects. Because value is a boxed Integer, null can be passed.
     */
    List<SingleDataInfo> setDeviceSendData(LockSettingEnum lockSetting, Integer value);

    /**
     * Uses the same pos scheme with LockCombinationSettingEnum; getLockCombinationAnalytic parses
     * the reply.
     */
    List<SingleDataInfo> setDeviceCombinationSendData(LockCombinationSettingEnum lockSetting, Integer value);

    /**
     * Fields of SetSpyholeInfoParams that are left empty are not sent; distributionNetwork is a
     * separate flag passed alongside them.
     */
    List<SingleDataInfo> setSpyholeInfoSendData(SetSpyholeInfoParams setSpyholeInfoParams, boolean distributionNetwork);

    List<SingleDataInfo> openDistributionNetworkSendData(int timeout);

    /**
     * Takes a single result byte and has no parser in IAnalyzer.
     */
    List<SingleDataInfo> callbackDistributionNetworkResult(byte result);

    List<SingleDataInfo> getSpyholeNameSendData();

    List<SingleDataInfo> getDeviceFunList();

    List<SingleDataInfo> getModuleVersionSendData(DeviceModuleTypeEnum deviceModuleType);

    List<SingleDataInfo> deviceFunValueSendData(DeviceFunValueOperationEnum operation, DeviceFunValueTypeEnum type, Integer value);

    /**
     * Uses the same scheme as setDeviceSendData, with LockSetting2Enum positions 0 to 14.
     */
    List<SingleDataInfo> setDevice2SendData(LockSetting2Enum lockSetting, Integer value);

    List<SingleDataInfo> enterOtaSendData(OtaModelNoEnum otaModelNoEnum);

    /**
     * Pairs with IAnalyzer.sendOtaDataAnalytic, bound to SEND_OTA_DATA.
     */
    List<SingleDataInfo> createSendOtaData(byte[] data);

    List<SingleDataInfo> getSecondMac();
}
