/*
 * Builds command sequences for Bluetooth locks and routes them through lock-model-specific
 * helpers. Each public operation method returns a BleLockOperation tagged with an
 * OperationTypeEnum, and its SendData callback asks the converter for the packet list only when
 * create() runs, not when the method returns. The converter and analyzer are loaded by reflection
 * from the lock info's device enum name. They are initialised again with the current lock info
 * whenever the admin code or auth key changes, so later packets use the new values. Lock info must
 * be in place before any create() call, because converter and analyzer are only assigned in init.
 */
package com.talmerel.blelock.lock;

import com.talmerel.blelock.lock.callback.BleLockConnectCallback;
import com.talmerel.blelock.lock.device.IAnalyzer;
import com.talmerel.blelock.lock.device.IConverter;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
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
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.blelock.lock.enums.OperationTypeEnum;
import com.talmerel.blelock.lock.enums.OtaModelNoEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class LockCoreImpl extends LockCore implements IBleLockHandle {
    /**
     * Private monitor held by setBleLockInfo and doOperation, so installing lock info and running
     * an operation cannot overlap on this instance; the other methods, including the key setters,
     * run without it.
     */
    private final Object lock = new Object();

    /**
     * Constructor for when full lock info is known: passes it to LockCore and immediately builds
     * the converter and analyzer for that lock model.
     */
    public LockCoreImpl(BleLockInfo bleLockInfo) {
        super(bleLockInfo);
        init();
    }

    /**
     * Constructor for when only the address is known: init is not called, so converter and
     * analyzer are assigned only once setBleLockInfo accepts info whose mac matches this one.
     */
    public LockCoreImpl(String mac) {
        super(mac);
    }

    /**
     * Builds fully qualified class names from the device enum name: a name such as G7 gives
     * com.talmerel.blelock.lock.device.g7.G7Converter and ...g7.G7Analyzer. Each class needs a
     * public no-argument constructor. Any reflective or init failure is printed and swallowed, so
     * the call returns normally either way.
     */
    private void init() {
        // The enum is read outside the try block, so a null lock info or device enum throws
        // instead of being caught below.
        String name = bleLockInfo.getDeviceEnum().name();
        // Locale.ROOT keeps the lower/upper-case mapping independent of the device language, so
        // the package and class names come out the same on every locale.
        String converterName = "com.talmerel.blelock.lock.device." + name.toLowerCase(Locale.ROOT) + "." + name.toUpperCase(Locale.ROOT) + "Converter";
        String analyzerName = "com.talmerel.blelock.lock.device." + name.toLowerCase(Locale.ROOT) + "." + name.toUpperCase(Locale.ROOT) + "Analyzer";
        try {
            // The converter is created and initialised before the analyzer is looked up; if only
            // the analyzer step fails, the converter stays assigned.
            converter = (IConverter) Class.forName(converterName).newInstance();
            converter.init(bleLockInfo);

            analyzer = (IAnalyzer) Class.forName(analyzerName).newInstance();
            analyzer.init(bleLockInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts lock info once, and only for this instance's mac; a different mac, or info already
     * present, makes the call return without any change.
     */
    @Override
    public void setBleLockInfo(BleLockInfo bleLockInfo) {
        synchronized (lock) {
            // StringUtils.equals treats two nulls as equal, so a null mac on both sides still
            // passes this check.
            if (!StringUtils.equals(bleLockInfo.getMac(), mac)) {
                return;
            }

            // The first accepted info wins; later calls, even with the same mac, are ignored, and
            // so is info given to an instance whose lock info is already set.
            if (this.bleLockInfo != null) {
                return;
            }

            this.bleLockInfo = bleLockInfo;
            // init runs before the superclass call, so the model-specific converter and analyzer
            // already exist when LockCore receives the info.
            init();

            super.setBleLockInfo(bleLockInfo);
        }
    }

    /**
     * Runs the operation while holding the same monitor as setBleLockInfo, so operations on one
     * instance run one at a time and never while lock info is being installed.
     */
    @Override
    public void doOperation(BleLockOperation bleLockOperation) {
        synchronized (lock) {
            super.doOperation(bleLockOperation);
        }
    }

    /**
     * Only stores the callback through LockCore; nothing in this method starts a connection
     * itself.
     */
    @Override
    public void connect(BleLockConnectCallback bleLockConnectCallback) {
        setBleLockConnectCallback(bleLockConnectCallback);
    }

    /**
     * Delegates straight to LockCore without taking the monitor, so a cancel is not blocked by an
     * operation that holds it in doOperation.
     */
    @Override
    public void cancelOperation() {
        super.cancelOperation();
    }

    /**
     * Only G7 lock info stores an admin code; for any other non-null info the value is dropped,
     * but converter and analyzer are still initialised again.
     */
    @Override
    public void setAdminCode(String adminCode) {
        if (bleLockInfo instanceof BleG7LockInfo) {
            BleG7LockInfo g7LockInfo = (BleG7LockInfo) bleLockInfo;
            g7LockInfo.setAdminCode(adminCode);
        }

        if (bleLockInfo != null) {
            converter.init(bleLockInfo);
            analyzer.init(bleLockInfo);
        }
    }

    /**
     * Builds the whole binding sequence as one operation. The packet list is assembled in
     * create(), so the product checks and the date below are evaluated when the list is built, not
     * when bind() returns.
     */
    @Override
    public BleLockOperation<LockBind> bind() {
        BleLockOperation<LockBind> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.BIND_BLE_LOCK);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                List<SingleDataInfo> sendDataList = new ArrayList<>();
                // The base-info request heads the list on both paths below.
                sendDataList.addAll(converter.getBaseInfoSendData());

                // I6, old I6 and old I8 products take a short sequence: battery, auth key, time,
                // name, bind and confirm-init. They skip the function-list, settings,
                // function-value and module-version queries and return early.
                if (bleLockInfo instanceof BleI7LockInfo) {
                    BleI7LockInfo i7info = (BleI7LockInfo) bleLockInfo;
                    if (i7info.getI7ProductEnum() == I7ProductEnum.MODE_I6 || i7info.getI7ProductEnum() == I7ProductEnum.MODE_OLD_I6 || i7info.getI7ProductEnum() == I7ProductEnum.MODE_OLD_I8) {
                        sendDataList.addAll(converter.getBatterySendData());
                        sendDataList.addAll(converter.getAuthKeySendData());
                        sendDataList.addAll(converter.setDatetimeSendData(new Date()));
                        // A null name is passed on both paths; what is sent for it is up to the
                        // converter.
                        sendDataList.addAll(converter.setBleLockNameSendData(null));
                        sendDataList.addAll(converter.bindBleLockSendData());
                        sendDataList.addAll(converter.confirmInitSendData());
                        return sendDataList;
                    }
                }

                // Other I7 products add the function-list request only when funListSign is true
                // and the product is not H3. G7 locks never add it.
                if (bleLockInfo instanceof BleI7LockInfo) {
                    BleI7LockInfo i7info = (BleI7LockInfo) bleLockInfo;
                    if (i7info.getFunListSign() && i7info.getI7ProductEnum() != I7ProductEnum.MODE_H3) {
                        sendDataList.addAll(converter.getDeviceFunList());
                    }
                }

                // GET with -1 for both settings groups and for the ALL function value asks the
                // lock for its current values instead of writing one.
                sendDataList.addAll(converter.setDeviceSendData(LockSettingEnum.GET, -1));
                sendDataList.addAll(converter.setDevice2SendData(LockSetting2Enum.GET, -1));
                sendDataList.addAll(converter.deviceFunValueSendData(DeviceFunValueOperationEnum.GET, DeviceFunValueTypeEnum.ALL, -1));
                // Only the A-board main MCU version is queried during binding; other modules need
                // getModuleVersion.
                sendDataList.addAll(converter.getModuleVersionSendData(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION));
                sendDataList.addAll(converter.getBatterySendData());
                sendDataList.addAll(converter.getAuthKeySendData());
                // new Date() is taken when create() runs, so the lock clock is set to the time the
                // list is built.
                sendDataList.addAll(converter.setDatetimeSendData(new Date()));
                sendDataList.addAll(converter.setBleLockNameSendData(null));
                // The bind packet is followed by confirm-init, and both come last on each path,
                // after keys, time and name are queued.
                sendDataList.addAll(converter.bindBleLockSendData());
                sendDataList.addAll(converter.confirmInitSendData());

                return sendDataList;
            }
        });

        return bleLockOperation;
    }

    /**
     * Packets come from the converter as is; this class adds nothing before or after them.
     */
    @Override
    public BleLockOperation<CreateAuthKeyResult> createAuthKey() {
        BleLockOperation<CreateAuthKeyResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.CREATE_AUTH_KEY);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.createAuthKeySendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Same packet list that bind queues after the battery request, run here as a stand-alone
     * GET_AUTH_KEY operation.
     */
    @Override
    public BleLockOperation<GetAuthKeyResult> getAuthKey() {
        BleLockOperation<GetAuthKeyResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_AUTH_KEY);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getAuthKeySendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Stores the key on I7 or G7 info whatever the value of isAuthKeyCreated, logs the lock info,
     * then initialises converter and analyzer again so later packets use the new key. For other
     * info types the key is dropped.
     */
    @Override
    public void setAuthKey(String authKey) {
        if (bleLockInfo instanceof BleI7LockInfo) {
            BleI7LockInfo i7LockInfo = (BleI7LockInfo) bleLockInfo;
            i7LockInfo.setAuthKey(authKey);
        }

        if (bleLockInfo instanceof BleG7LockInfo) {
            BleG7LockInfo g7LockInfo = (BleG7LockInfo) bleLockInfo;
            g7LockInfo.setAuthKey(authKey);
        }

        LogUtils.d(bleLockInfo);
        // Objects.equals with a null second argument is true only for null, so this is the same
        // check as bleLockInfo != null.
        if (!Objects.equals(bleLockInfo, null)) {
            converter.init(bleLockInfo);
            analyzer.init(bleLockInfo);
        }
    }

    /**
     * Like setAuthKey, but it takes effect only while isAuthKeyCreated is false; once that flag is
     * true the whole call is ignored.
     */
    public void superKeySetAuthKey(String authKey) {
        if (!isAuthKeyCreated) {
            if (bleLockInfo instanceof BleI7LockInfo) {
                BleI7LockInfo i7LockInfo = (BleI7LockInfo) bleLockInfo;
                i7LockInfo.setAuthKey(authKey);
            }

            if (bleLockInfo instanceof BleG7LockInfo) {
                BleG7LockInfo g7LockInfo = (BleG7LockInfo) bleLockInfo;
                g7LockInfo.setAuthKey(authKey);
            }

            LogUtils.d(bleLockInfo);
            if (bleLockInfo != null) {
                converter.init(bleLockInfo);
                analyzer.init(bleLockInfo);
            }
        }
    }

    /**
     * Returns an empty string unless isAuthKeyCreated is true and the info is I7 or G7; in that
     * case it returns whatever the info's getter yields.
     */
    public String getAuthKeyStr() {
        String authKeyStr = new String();
        if (isAuthKeyCreated) {
            if (bleLockInfo instanceof BleI7LockInfo) {
                BleI7LockInfo i7LockInfo = (BleI7LockInfo) bleLockInfo;
                authKeyStr = i7LockInfo.getAuthKeyStr();
            }

            if (bleLockInfo instanceof BleG7LockInfo) {
                BleG7LockInfo g7LockInfo = (BleG7LockInfo) bleLockInfo;
                authKeyStr = g7LockInfo.getAuthKeyStr();
            }
        }

        return authKeyStr;
    }

    /**
     * Same rule as getAuthKeyStr, but reads the rollback key: empty string while isAuthKeyCreated
     * is false or for other info types.
     */
    public String getRollbackAuthKeyStr() {
        String authKeyStr = new String();
        if (isAuthKeyCreated) {
            if (bleLockInfo instanceof BleI7LockInfo) {
                BleI7LockInfo i7LockInfo = (BleI7LockInfo) bleLockInfo;
                authKeyStr = i7LockInfo.getRollbackAuthKey();
            }

            if (bleLockInfo instanceof BleG7LockInfo) {
                BleG7LockInfo g7LockInfo = (BleG7LockInfo) bleLockInfo;
                authKeyStr = g7LockInfo.getRollbackAuthKey();
            }
        }

        return authKeyStr;
    }

    /**
     * The name is captured by the callback and handed to the converter as is; bind passes null to
     * the same converter method.
     */
    @Override
    public BleLockOperation<BleResult> setBleLockName(final String bleLockName) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SET_BLE_LOCK_NAME);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.setBleLockNameSendData(bleLockName);
            }
        });

        return bleLockOperation;
    }

    /**
     * Both the params and the timeout are captured and passed to the converter unchanged when
     * create() runs.
     */
    @Override
    public BleLockOperation<AddAuthResult> addAuth(AddAuthParams addAuthParams, int timeout) {
        BleLockOperation<AddAuthResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.ADD_AUTH_KEY);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.addAuthSendData(addAuthParams, timeout);
            }
        });

        return bleLockOperation;
    }

    /**
     * Wraps the id in a DeleteAuth with only authId set, then follows the same converter path and
     * DELETE_AUTH_KEY type as the overload below.
     */
    @Override
    public BleLockOperation<BleResult> deleteAuth(Integer authId) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.DELETE_AUTH_KEY);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {

                DeleteAuth deleteAuth = new DeleteAuth();
                deleteAuth.setAuthId(authId);

                return converter.deleteAuthSendData(deleteAuth);
            }
        });

        return bleLockOperation;
    }

    /**
     * The caller's DeleteAuth object is captured by reference, so changes made to it before
     * create() runs are in the packets.
     */
    @Override
    public BleLockOperation<BleResult> deleteAuth(DeleteAuth deleteAuth) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.DELETE_AUTH_KEY);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.deleteAuthSendData(deleteAuth);
            }
        });

        return bleLockOperation;
    }

    /**
     * The open mode is passed straight to the converter; every mode shares the OPEN_LOCK type.
     */
    @Override
    public BleLockOperation<BleResult> openLock(final OpenLockEnum openLockEnum) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.OPEN_LOCK);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.openLockSendData(openLockEnum);
            }
        });

        return bleLockOperation;
    }

    /**
     * Same battery request that bind queues, run here alone as GET_BATTERY.
     */
    @Override
    public BleLockOperation<GetBatteryBleResult> getLockBattery() {
        BleLockOperation<GetBatteryBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_BATTERY);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getBatterySendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Reads the lock clock; setLockDatetime writes it.
     */
    @Override
    public BleLockOperation<GetLockTimeBleResult> getLockDatetime() {
        BleLockOperation<GetLockTimeBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_DATETIME);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getDatetimeSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * The Date given by the caller is captured, unlike bind, which takes the current time in
     * create(); a Date changed after this call but before create() sends the changed value.
     */
    @Override
    public BleLockOperation<BleResult> setLockDatetime(final Date date) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SET_DATETIME);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.setDatetimeSendData(date);
            }
        });

        return bleLockOperation;
    }

    /**
     * Same base-info request that heads the bind sequence, run alone as GET_LOCK_INFO.
     */
    @Override
    public BleLockOperation<GetLockInfoBleResult> getLockBaseInfo() {
        BleLockOperation<GetLockInfoBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_LOCK_INFO);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getBaseInfoSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * The unlock type picks which authorisations the converter asks for; the type is GET_AUTH for
     * every unlock type.
     */
    @Override
    public BleLockOperation<GetAuthBleResult> getNormalAuth(final UnlockTypeEnum unlockType) {
        BleLockOperation<GetAuthBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_AUTH);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getAuthSendData(unlockType);
            }
        });

        return bleLockOperation;
    }

    /**
     * One converter packet list under RESET_LOCK; nothing else is queued with it.
     */
    @Override
    public BleLockOperation<BleResult> resetLock() {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.RESET_LOCK);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.resetLockSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Single-value query; getNbInfo also sends this request, together with ICCID and IMSI.
     */
    @Override
    public BleLockOperation<GetImeiBleResult> getImei() {
        BleLockOperation<GetImeiBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_IMEI);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getImeiSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Single-value query; getNbInfo sends this request after the ICCID one.
     */
    @Override
    public BleLockOperation<GetImsiBleResult> getImsi() {
        BleLockOperation<GetImsiBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_IMSI);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getImsiSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Single-value query; getNbInfo sends this request first.
     */
    @Override
    public BleLockOperation<GetIccidBleResult> getIccid() {
        BleLockOperation<GetIccidBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_ICCID);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getIccidSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Combines three queries into one operation, in the order ICCID, IMSI, IMEI, under GET_NB_INFO
     * instead of the three single-query types.
     */
    @Override
    public BleLockOperation<GetNbInfoResult> getNbInfo() {
        BleLockOperation<GetNbInfoResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_NB_INFO);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                List<SingleDataInfo> sendData = new ArrayList<>();
                sendData.addAll(converter.getIccidSendData());
                sendData.addAll(converter.getImsiSendData());
                sendData.addAll(converter.getImeiSendData());

                return sendData;
            }
        });

        return bleLockOperation;
    }

    /**
     * Asks for the log count; getLog then fetches records one page at a time.
     */
    @Override
    public BleLockOperation<GetLogSumBleResult> getLogSum() {
        BleLockOperation<GetLogSumBleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_LOG_SUM);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getLogSumSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * The page number is captured and passed to the converter unchanged; its range is checked
     * there, if anywhere.
     */
    @Override
    public BleLockOperation<RecordListResult> getLog(final int page) {
        BleLockOperation<RecordListResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_LOG);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getLogSendData(page);
            }
        });

        return bleLockOperation;
    }

    /**
     * Same confirm-init packets that end the bind sequence, run alone as CONFIRM_INIT.
     */
    @Override
    public BleLockOperation<BleResult> confirmInit() {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.CONFIRM_INIT);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.confirmInitSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Setting and reading share this method and the SET_DEVICE type; the enum chooses the mode, as
     * bind does by passing GET with -1.
     */
    @Override
    public BleLockOperation<LockSetResult> setOrGetLockSetting(final LockSettingEnum lockSetting, final Integer lockSettingValue) {
        BleLockOperation<LockSetResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SET_DEVICE);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.setDeviceSendData(lockSetting, lockSettingValue);
            }
        });

        return bleLockOperation;
    }

    /**
     * Read and write of combination settings share SET_LOCK_COMBINATION; the enum and value go to
     * the converter unchanged.
     */
    @Override
    public BleLockOperation<GetLockCombinationResult> setOrGetLockCombinationSetting(final LockCombinationSettingEnum setPanelEnum, final Integer value) {
        BleLockOperation<GetLockCombinationResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SET_LOCK_COMBINATION);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.setDeviceCombinationSendData(setPanelEnum, value);
            }
        });

        return bleLockOperation;
    }

    /**
     * The params and the network flag are both captured and given to the converter, which builds
     * the packets from them.
     */
    @Override
    public BleLockOperation<BleResult> setSpyholeInfo(final SetSpyholeInfoParams setSpyholeInfoParams, final boolean startDistributeNetwork) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SET_SPYHOLE_INFO);

        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.setSpyholeInfoSendData(setSpyholeInfoParams, startDistributeNetwork);
            }
        });

        return bleLockOperation;
    }

    /**
     * The timeout is passed to the converter as is; this class applies no unit or range to it.
     */
    @Override
    public BleLockOperation<BleResult> openDistributionNetwork(final int timeout) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.OPEN_DISTRIBUTION_NETWORK);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.openDistributionNetworkSendData(timeout);
            }
        });

        return bleLockOperation;
    }

    /**
     * Reports a network result to the lock under the same OPEN_DISTRIBUTION_NETWORK type as
     * openDistributionNetwork.
     */
    @Override
    public BleLockOperation<BleResult> callbackDistributionNetworkResult(final byte success) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.OPEN_DISTRIBUTION_NETWORK);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                // The converter's list is appended to below, so it has to be a mutable list.
                List<SingleDataInfo> list = converter.callbackDistributionNetworkResult(success);

                // The same result packets are appended twice more, so the list holds three
                // identical copies in a row.
                list.addAll(converter.callbackDistributionNetworkResult(success));
                list.addAll(converter.callbackDistributionNetworkResult(success));

                return list;
            }
        });

        return bleLockOperation;
    }

    /**
     * No arguments; the converter supplies the whole request under GET_SPYHOLE_NAME.
     */
    @Override
    public BleLockOperation<GetSpyholeNameResult> getSpyholeName() {
        BleLockOperation<GetSpyholeNameResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_SPYHOLE_NAME);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getSpyholeNameSendData();
            }
        });

        return bleLockOperation;
    }

    /**
     * Appends a settings GET with -1 to the function-list request, so one operation returns both;
     * the converter's list must accept additions.
     */
    @Override
    public BleLockOperation<LockFunResult> getLockFunList() {
        BleLockOperation<LockFunResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_DEVICE_FUN_LIST);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                List<SingleDataInfo> sendDataList = converter.getDeviceFunList();
                sendDataList.addAll(converter.setDeviceSendData(LockSettingEnum.GET, -1));
                return sendDataList;
            }
        });

        return bleLockOperation;
    }

    /**
     * The module type chooses which version is read; bind always asks for the A-board main MCU
     * version.
     */
    @Override
    public BleLockOperation<GetModuleVersionResult> getModuleVersion(final DeviceModuleTypeEnum deviceModuleType) {
        BleLockOperation<GetModuleVersionResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_MODULE_VERSION);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getModuleVersionSendData(deviceModuleType);
            }
        });

        return bleLockOperation;
    }

    /**
     * Operation, data type and value go to the converter together; bind uses GET, ALL and -1 to
     * read every value.
     */
    @Override
    public BleLockOperation<DeviceFunValueResult> deviceFunValue(final DeviceFunValueOperationEnum operation, final DeviceFunValueTypeEnum dataType, final Integer value) {
        BleLockOperation<DeviceFunValueResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.DEVICE_FUN_VALUE);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.deviceFunValueSendData(operation, dataType, value);
            }
        });

        return bleLockOperation;
    }

    /**
     * Same set-or-get pattern as setOrGetLockSetting, for the second settings group under
     * SET_DEVICE_2.
     */
    @Override
    public BleLockOperation<LockSet2Result> setOrGetLockSetting2(final LockSetting2Enum setDevice, final Integer value) {
        BleLockOperation<LockSet2Result> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SET_DEVICE_2);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.setDevice2SendData(setDevice, value);
            }
        });

        return bleLockOperation;
    }

    /**
     * The model number goes to the converter, which builds the OTA entry packets under ENTER_OTA.
     */
    @Override
    public BleLockOperation<BleResult> enterOtaMode(final OtaModelNoEnum otaModelNoEnum) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.ENTER_OTA);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.enterOtaSendData(otaModelNoEnum);
            }
        });

        return bleLockOperation;
    }

    /**
     * The byte array is captured by reference, so changes to it before create() runs are in the
     * packets built here.
     */
    @Override
    public BleLockOperation<BleResult> sendOtaData(final byte[] data) {
        BleLockOperation<BleResult> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.SEND_OTA_DATA);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.createSendOtaData(data);
            }
        });

        return bleLockOperation;
    }

    /**
     * No arguments; the converter supplies the whole request under GET_SECOND_MAC.
     */
    @Override
    public BleLockOperation<GetSecondMac> getSecondMac() {
        BleLockOperation<GetSecondMac> bleLockOperation = new BleLockOperation<>(this);
        bleLockOperation.setOperationType(OperationTypeEnum.GET_SECOND_MAC);
        bleLockOperation.setSendData(new BleLockOperation.SendData() {
            @Override
            public List<SingleDataInfo> create() {
                return converter.getSecondMac();
            }
        });

        return bleLockOperation;
    }

}
