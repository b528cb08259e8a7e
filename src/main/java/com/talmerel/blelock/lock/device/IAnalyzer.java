/*
 * Declares the reply side of a lock driver. Every method except init and isCreateAuthKey takes the
 * raw reply frames of one operation and returns a typed result object. Each of those parse methods
 * is bound to exactly one OperationTypeEnum constant, and IConverter holds the matching frame
 * builders, so a command's send half and parse half pair up through their operation.
 * isCreateAuthKey reads a single frame and carries no operation mark.
 */
package com.talmerel.blelock.lock.device;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.Operation;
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
import com.talmerel.blelock.lock.entity.result.GetLockCombinationResult;
import com.talmerel.blelock.lock.entity.result.GetLockInfoBleResult;
import com.talmerel.blelock.lock.entity.result.GetLockTimeBleResult;
import com.talmerel.blelock.lock.entity.result.GetLogSumBleResult;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.entity.result.GetNbInfoResult;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.entity.result.RecordListResult;
import com.talmerel.blelock.lock.enums.OperationTypeEnum;

import java.util.List;

/**
 * 蓝牙锁返回数据解析器. LockCore finds the parser of an operation through the @Operation mark
 * on these methods and hands it every reply frame collected during that operation.
 */
public interface IAnalyzer {

    /**
     * Receives the lock this analyzer parses for; the parameter is the base BleLockInfo type, so a
     * device-specific subclass such as BleG7LockInfo can be passed.
     */
    void init(BleLockInfo bleLockInfo);

    /**
     * Whether a reply frame answers the session-key command.
     */
    boolean isCreateAuthKey(byte[] data);

    @Operation(OperationTypeEnum.CREATE_AUTH_KEY)
    CreateAuthKeyResult createAuthKeyAnalytic(List<byte[]> data);

    /**
     * Its GetAuthKeyResult carries the admin code and auth key as hex text, the same form
     * BleG7LockInfo keeps them in.
     */
    @Operation(OperationTypeEnum.GET_AUTH_KEY)
    GetAuthKeyResult getAuthKeyAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.SET_BLE_LOCK_NAME)
    BleResult setBleLockNameAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.BIND_BLE_LOCK)
    BleResult bindBleLockAnalytic(List<byte[]> data);

    /**
     * Parses the reply to IConverter.addAuthSendData, whose AddAuthParams and timeout shape the
     * request this reply answers.
     */
    @Operation(OperationTypeEnum.ADD_AUTH_KEY)
    AddAuthResult addAuthAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.DELETE_AUTH_KEY)
    BleResult deleteAuthAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.OPEN_LOCK)
    BleResult openLockAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_BATTERY)
    GetBatteryBleResult getBatteryAnalytic(List<byte[]> data);

    /**
     * GET_DATETIME yields a typed GetLockTimeBleResult, while the SET_DATETIME reply below is
     * parsed into a plain BleResult.
     */
    @Operation(OperationTypeEnum.GET_DATETIME)
    GetLockTimeBleResult getDatetimeAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.SET_DATETIME)
    BleResult setDatetimeAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_LOCK_INFO)
    GetLockInfoBleResult getBaseInfoAnalytic(List<byte[]> data);

    /**
     * Although the name says get, this is bound to SET_LOCK_COMBINATION, so it parses the reply to
     * IConverter.setDeviceCombinationSendData; with LockCombinationSettingEnum.GET, that request
     * asks for all settings.
     */
    @Operation(OperationTypeEnum.SET_LOCK_COMBINATION)
    GetLockCombinationResult getLockCombinationAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.RESET_LOCK)
    BleResult resetLockAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_IMEI)
    GetImeiBleResult getImeiAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_IMSI)
    GetImsiBleResult getImsiAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_ICCID)
    GetIccidBleResult getIccidAnalytic(List<byte[]> data);

    /**
     * GET_NB_INFO returns ICCID, IMSI and IMEI together in one GetNbInfoResult, whereas the three
     * parsers above return one each; IConverter has no builder bound to this operation.
     */
    @Operation(OperationTypeEnum.GET_NB_INFO)
    GetNbInfoResult getNbInfoAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_LOG_SUM)
    GetLogSumBleResult getLogSumAnalytic(List<byte[]> data);

    /**
     * GET_LOG is requested by index through IConverter.getLogSendData, and the entries of that
     * reply land in the RecordListResult's log list.
     */
    @Operation(OperationTypeEnum.GET_LOG)
    RecordListResult getLogAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.SET_NB_SERVER)
    BleResult setNbServerAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.CONFIRM_INIT)
    BleResult confirmInitAnalytic(List<byte[]> data);

    /**
     * Parses the reply to IConverter.getAuthSendData, whose request names one UnlockTypeEnum, into
     * a list of registered permission IDs.
     */
    @Operation(OperationTypeEnum.GET_AUTH)
    GetAuthBleResult getAuthAnalytic(List<byte[]> data);

    /**
     * Parses replies to setDeviceSendData; with LockSettingEnum.GET that request asks for all
     * settings, so one reply type serves both reading and writing.
     */
    @Operation(OperationTypeEnum.SET_DEVICE)
    LockSetResult setDeviceAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.SET_SPYHOLE_INFO)
    BleResult setSpyholeInfoAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.OPEN_DISTRIBUTION_NETWORK)
    BleResult openDistributionNetworkAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_DEVICE_FUN_LIST)
    LockFunResult getDeviceFunListAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.GET_MODULE_VERSION)
    GetModuleVersionResult getModuleVersionAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.DEVICE_FUN_VALUE)
    DeviceFunValueResult deviceFunValueAnalytic(List<byte[]> data);

    /**
     * Same role as setDeviceAnalytic, but for the LockSetting2Enum settings built by
     * setDevice2SendData.
     */
    @Operation(OperationTypeEnum.SET_DEVICE_2)
    LockSet2Result setDevice2Analytic(List<byte[]> data);

    @Operation(OperationTypeEnum.ENTER_OTA)
    BleResult enterOtaAnalytic(List<byte[]> data);

    @Operation(OperationTypeEnum.SEND_OTA_DATA)
    BleResult sendOtaDataAnalytic(List<byte[]> data);

    /**
     * Returns only the base BleResult, which has no field beyond success, code and message.
     */
    @Operation(OperationTypeEnum.GET_SECOND_MAC)
    BleResult getSecondMac(List<byte[]> data);
}
