/*
 * Command surface for one lock. Apart from the two key setters, connect and cancelOperation, each
 * method returns a BleLockOperation typed by the result it delivers; that operation is handed to
 * the lock core only when setCallback is called on it, so callers chain setCallback onto the
 * returned object. Lock.dispatch hands out LockCoreImpl instances as this type, one per MAC
 * address, so a handle obtained twice for the same MAC is the same object.
 */
package com.talmerel.blelock.lock;

import com.talmerel.blelock.lock.callback.BleLockConnectCallback;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.LockBind;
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
import com.talmerel.blelock.lock.entity.result.GetSecondMac;
import com.talmerel.blelock.lock.entity.result.GetSpyholeNameResult;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.entity.result.RecordListResult;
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

public interface IBleLockHandle {

    void setAuthKey(String authKey);

    void setAdminCode(String adminCode);

    /**
     * Connection has its own callback type and returns nothing, unlike the commands below, which
     * each yield an operation.
     */
    void connect(BleLockConnectCallback callback);

    BleLockOperation<BleResult> confirmInit();

    /**
     * The network result is passed as one raw byte, not a boolean.
     */
    BleLockOperation<BleResult> callbackDistributionNetworkResult(byte netWorkSuccess);

    /**
     * The target model is chosen through OtaModelNoEnum; the firmware bytes themselves go through
     * sendOtaData as a raw array.
     */
    BleLockOperation<BleResult> enterOtaMode(OtaModelNoEnum otaModel);

    BleLockOperation<BleResult> openDistributionNetwork(int mode);

    BleLockOperation<BleResult> sendOtaData(byte[] otaData);

    /**
     * Returns nothing; it acts on the handle, not on a BleLockOperation.
     */
    void cancelOperation();

    BleLockOperation<LockBind> bind();

    /**
     * Takes the authorization parameters plus a separate int mode, and reports an AddAuthResult
     * rather than a plain BleResult.
     */
    BleLockOperation<AddAuthResult> addAuth(AddAuthParams addAuthParams, int mode);

    /**
     * Two deleteAuth overloads: this one takes a DeleteAuth object, the next a boxed auth id; both
     * report a plain BleResult.
     */
    BleLockOperation<BleResult> deleteAuth(DeleteAuth deleteAuth);

    BleLockOperation<BleResult> deleteAuth(Integer authId);

    /**
     * The unlock type enum selects which kind of authorization is read back.
     */
    BleLockOperation<GetAuthBleResult> getNormalAuth(UnlockTypeEnum unlockType);

    BleLockOperation<GetAuthKeyResult> getAuthKey();

    BleLockOperation<GetSecondMac> getSecondMac();

    BleLockOperation<CreateAuthKeyResult> createAuthKey();

    BleLockOperation<BleResult> resetLock();

    BleLockOperation<BleResult> openLock(OpenLockEnum openType);

    BleLockOperation<GetLockInfoBleResult> getLockBaseInfo();

    BleLockOperation<GetBatteryBleResult> getLockBattery();

    /**
     * Combines an operation enum, a value-type enum and a boxed value in one call; because the
     * value is an Integer, the signature accepts null.
     */
    BleLockOperation<DeviceFunValueResult> deviceFunValue(DeviceFunValueOperationEnum operation, DeviceFunValueTypeEnum type, Integer value);

    BleLockOperation<GetLockTimeBleResult> getLockDatetime();

    /**
     * Takes a java.util.Date, while getLockDatetime reports through its own result type.
     */
    BleLockOperation<BleResult> setLockDatetime(Date dateTime);

    BleLockOperation<GetLogSumBleResult> getLogSum();

    /**
     * Reads by int index; getLogSum is a separate call with its own result type.
     */
    BleLockOperation<RecordListResult> getLog(int index);

    /**
     * One method and one result type cover both setting and reading the chosen setting; the value
     * is a boxed Integer, so null passes the signature.
     */
    BleLockOperation<LockSetResult> setOrGetLockSetting(LockSettingEnum lockSetting, Integer value);

    /**
     * Same set-or-get shape as setOrGetLockSetting, but over the combination-setting enum and
     * result.
     */
    BleLockOperation<GetLockCombinationResult> setOrGetLockCombinationSetting(LockCombinationSettingEnum lockSetting, Integer value);

    BleLockOperation<LockFunResult> getLockFunList();

    BleLockOperation<GetImeiBleResult> getImei();

    BleLockOperation<GetIccidBleResult> getIccid();

    BleLockOperation<GetImsiBleResult> getImsi();

    BleLockOperation<GetNbInfoResult> getNbInfo();

    /**
     * Same set-or-get shape again, for the second settings enum and LockSet2Result.
     */
    BleLockOperation<LockSet2Result> setOrGetLockSetting2(LockSetting2Enum lockSettingEnum, Integer value);

    BleLockOperation<BleResult> setBleLockName(String lockName);

    BleLockOperation<GetSpyholeNameResult> getSpyholeName();

    /**
     * Takes the spyhole parameters plus a reset flag, and reports only a plain BleResult.
     */
    BleLockOperation<BleResult> setSpyholeInfo(SetSpyholeInfoParams setSpyholeInfoParams, boolean reset);

    /**
     * The module type enum picks which module's version is read.
     */
    BleLockOperation<GetModuleVersionResult> getModuleVersion(DeviceModuleTypeEnum deviceModuleType);

}
