package com.talmerel.blelock.lock.device.i7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.IAnalyzer;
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
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.entity.result.LogItem;
import com.talmerel.blelock.lock.entity.result.RecordListResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.blelock.lock.enums.LogTypeEnum;
import com.talmerel.blelock.lock.utils.AesECBUtils;
import com.talmerel.blelock.lock.utils.BleLockTimeUtils;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;
import com.talmerel.blelock.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class I7Analyzer implements IAnalyzer {

    private BleI7LockInfo bleLockInfo;

    @Override
    public void init(BleLockInfo bleLockInfo) {
        this.bleLockInfo = (BleI7LockInfo) bleLockInfo;
    }

    /**
     * 是否成功
     *
     * @param bytes 指令
     * @return True : 成功, false : 失败
     */
    private boolean isSuccess(final List<byte[]> bytes) {
        for (final byte[] resultBytes : bytes) {
            if (!isSuccess(resultBytes)) {
                return false;
            }
        }
        return true;
    }

    private boolean isSuccess(final byte[] resultBytes) {
        // 状态码 0xE0 / 0xEE / 0xF0 均视为成功
        return resultBytes[2] == (byte) 0xE0
                || resultBytes[2] == (byte) 0xEE
                || resultBytes[2] == (byte) 0xF0;
    }

    @Override
    public CreateAuthKeyResult createAuthKeyAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);
        byte[] initKey = bleLockInfo.getInitKey();

        CreateAuthKeyResult result = new CreateAuthKeyResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));

        if (result.isSuccess()) {
            byte[] ivBytes = new byte[16];
            System.arraycopy(resultBytes, 3, ivBytes, 0, 16);
            byte[] key = AesECBUtils.decrypt(ivBytes, initKey);
            bleLockInfo.setAuthKey(HexUtils.bytesToString(key));
            bleLockInfo.setNeedSyncAuth(resultBytes[2] == (byte) 0xEE
                    || resultBytes[2] == (byte) 0xF0);
            bleLockInfo.setDeleteAllAuth(resultBytes[2] == (byte) 0xEE);
        }
        return result;
    }

    @Override
    public GetAuthKeyResult getAuthKeyAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetAuthKeyResult result = new GetAuthKeyResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        byte[] dataBytes = new byte[16];
        System.arraycopy(resultBytes, 3, dataBytes, 0, 16);

        byte[] key = AesECBUtils.decrypt(dataBytes, bleLockInfo.getAuthKey());
        String authKey = HexUtils.bytesToString(key);

        result.setAuthKey(authKey);
        bleLockInfo.setRollbackAuthKey(authKey);
        return result;
    }

    @Override
    public BleResult setBleLockNameAnalytic(List<byte[]> bytes) {
        // 无额外返回值
        BleResult bleResult = new BleResult();
        bleResult.setSuccess(true);
        return bleResult;
    }

    @Override
    public BleResult bindBleLockAnalytic(List<byte[]> bytes) {

        List<byte[]> getLockInfoList = new ArrayList<>(); //门锁信息
        List<byte[]> getLockFunctionList = new ArrayList<>(); //门锁功能列表
        List<byte[]> getBatteryList = new ArrayList<>(); //门锁电量
        List<byte[]> getAuthKeyList = new ArrayList<>(); //管理员秘钥
        List<byte[]> setDeviceList = new ArrayList<>(); //门锁设置
        List<byte[]> setDeviceList2 = new ArrayList<>(); //门锁设置2
        List<byte[]> getModuleVersionList = new ArrayList<>(); //模组版本号
        List<byte[]> deviceFunValueList = new ArrayList<>(); //门锁功能值
        byte[] result = null;
        for (byte[] resultBytes : bytes) {
            if (resultBytes[1] == I7OrderCode.GET_LOCK_INFO.getCode()) {
                getLockInfoList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.GET_DEVICE_FUN_LIST.getCode()) {
                getLockFunctionList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.GET_BATTERY.getCode()) {
                getBatteryList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.GET_AUTH_KEY.getCode()) {
                getAuthKeyList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.LOCK_SETTING.getCode()) {
                setDeviceList.add(resultBytes);
                //指令通用, 都需要处理
                getLockFunctionList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.LOCK_SETTING_2.getCode()) {
                setDeviceList2.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.BIND_BLE_LOCK.getCode()) {
                result = resultBytes;
            }
            if (resultBytes[1] == I7OrderCode.GET_MODULE_VERSION.getCode()) {
                getModuleVersionList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.DEVICE_FUN_VALUE.getCode()) {
                deviceFunValueList.add(resultBytes);
            }
        }
        LockBind lockBind = new LockBind();

        GetLockInfoBleResult baseInfoResult = getBaseInfoAnalytic(getLockInfoList);

        LockFunResult functionResult = getDeviceFunListAnalytic(getLockFunctionList);

        GetBatteryBleResult batteryResult = getBatteryAnalytic(getBatteryList);

        GetAuthKeyResult authKeyResult = getAuthKeyAnalytic(getAuthKeyList);

        LockSetResult lockSetResult = setDeviceAnalytic(setDeviceList);

        LockSet2Result lockSet2Result = setDevice2Analytic(setDeviceList2);

        GetModuleVersionResult getModuleVersionResult = getModuleVersionAnalytic(getModuleVersionList);

        DeviceFunValueResult deviceFunValueResult = deviceFunValueAnalytic(deviceFunValueList);

        BleResult bindBleLockResult = bindBleLockAnalytic(result);

        lockBind.setMac(bleLockInfo.getMac());

        lockBind.setBattery(batteryResult.getBattery());
        LogUtils.d("version = ", getModuleVersionResult.getVersion());
        lockBind.setSoftVersion(getModuleVersionResult.getVersion());

        lockBind.setPcbVersion(baseInfoResult.getPcbVersion());
        lockBind.setAdminCode(authKeyResult.getAdminCode());
        lockBind.setAuthKey(authKeyResult.getAuthKey());
        lockBind.setProductCode(bleLockInfo.getDeviceEnum().getProductCode());
        lockBind.setOriginalBleName(bleLockInfo.getName());
        lockBind.setFunctionFlag(functionResult.getFunList());
        lockBind.setBroadcastData(HexUtils.bytesToString(bleLockInfo.getBroadcastData(), true));

        if (bleLockInfo.getI7ProductEnum() != null) {
            lockBind.setProductModel(bleLockInfo.getI7ProductEnum().getModel());
        }

        lockBind.setLockSet(lockSetResult);
        lockBind.setLockSet2(lockSet2Result);
        lockBind.setLockSetSupport(functionResult);
        lockBind.setDeviceFunValue(deviceFunValueResult);

        final String[] nameArr = bleLockInfo.getName().split("-");

        if (nameArr.length >= 3) {
            // MEC 门锁名称没有特定标识位, 支持指纹 密码
            if (nameArr[0].equals("MEC")) {
                lockBind.setHasFinger(1);
                lockBind.setHasCard(0);
                lockBind.setHasPwd(1);
                lockBind.setHasNb(0);
                lockBind.setHasVoice(0);
            } else {
                lockBind.setHasFinger(nameArr[2].contains("F") ? 1 : 0);
                lockBind.setHasCard(nameArr[2].contains("M") ? 1 : 0);
                // 密码可能标记为K或者T
                lockBind.setHasPwd(nameArr[2].contains("T") || nameArr[2].contains("K") ? 1 : 0);
                lockBind.setHasSpyhole((nameArr[2].contains("G")) ? 1 : 0);
                lockBind.setHasFace(nameArr[2].contains("R") ? 1 : 0);
                lockBind.setHasVoice(nameArr[2].contains("Y") || bleLockInfo.getOldI7voiceSign() ? 1 : 0);
                lockBind.setHasNb(nameArr[2].contains("N") ? 1 : 0);
                lockBind.setHasPalmVein(nameArr[2].contains("X") ? 1 : 0);
                // 有S 则为双蓝牙
                lockBind.setDualBle(nameArr[2].contains("S") ? 1 : 0);
            }
        }

        lockBind.setSupportOta(getModuleVersionResult.getSupportOta() ? 1 : 0);

        lockBind.setSuccess(bindBleLockResult.isSuccess());
        lockBind.setCode(bindBleLockResult.getCode());
        lockBind.setMessage(bindBleLockResult.getMessage());

        return lockBind;
    }

    private BleResult bindBleLockAnalytic(byte[] bytes) {
        BleResult bleResult = new BleResult();
        bleResult.setCode(HexUtils.byteToInt(bytes[2]));
        bleResult.setMessage(I7MessageEnum.parse(bytes[2]).getMessage());
        bleResult.setSuccess(isSuccess(bytes));
        return bleResult;
    }

    @Override
    public AddAuthResult addAuthAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        AddAuthResult addAuthResult = new AddAuthResult();
        addAuthResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        addAuthResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        addAuthResult.setSuccess(isSuccess(bytes));
        if (!addAuthResult.isSuccess()) {
            return addAuthResult;
        }

        addAuthResult.setAuthId(HexUtils.bytesToInt(new byte[]{resultBytes[5], resultBytes[6]}));

        return addAuthResult;
    }

    @Override
    public BleResult deleteAuthAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        BleResult bleResult = new BleResult();
        bleResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        bleResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        bleResult.setSuccess(isSuccess(bytes));

        return bleResult;
    }

    @Override
    public BleResult openLockAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        BleResult bleResult = new BleResult();
        bleResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        bleResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        bleResult.setSuccess(isSuccess(bytes));

        return bleResult;
    }

    @Override
    public GetBatteryBleResult getBatteryAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetBatteryBleResult result = new GetBatteryBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        result.setBattery((int) resultBytes[3]);
        return result;
    }

    @Override
    public GetLockTimeBleResult getDatetimeAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetLockTimeBleResult result = new GetLockTimeBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        byte[] timeBytes = new byte[7];
        System.arraycopy(resultBytes, 3, timeBytes, 0, 7);
        String dateStr = AesECBUtils.bcd2Str(timeBytes);
        result.setLockTime(BleLockTimeUtils.convertDate(dateStr));

        return result;
    }

    @Override
    public BleResult setDatetimeAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        BleResult bleResult = new BleResult();
        bleResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        bleResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        bleResult.setSuccess(isSuccess(bytes));

        return bleResult;
    }

    @Override
    public GetLockInfoBleResult getBaseInfoAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetLockInfoBleResult analyticResult = new GetLockInfoBleResult();
        analyticResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        analyticResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        analyticResult.setSuccess(isSuccess(bytes));

        if (!analyticResult.isSuccess()) {
            return analyticResult;
        }

        int length = Math.min(HexUtils.byteToInt(resultBytes[3]), Math.max(resultBytes.length - 4, 0));

        byte[] versionBytes = new byte[length];
        System.arraycopy(resultBytes, 4, versionBytes, 0, length);
        analyticResult.setPcbVersion(new String(versionBytes));

        final String[] nameArr = bleLockInfo.getName().split("-");
        if (nameArr.length >= 3) {
            // MEC 门锁名称没有特定标识位, 支持指纹 密码
            if (nameArr[0].equals("MEC")) {
                analyticResult.setHasFinger(1);
                analyticResult.setHasCard(0);
                analyticResult.setHasPwd(1);
                analyticResult.setHasNb(0);
                analyticResult.setHasVoice(0);
            } else {
                analyticResult.setHasFinger(nameArr[2].contains("F") ? 1 : 0);
                analyticResult.setHasCard(nameArr[2].contains("M") ? 1 : 0);
                // 密码可能标记为K或者T
                analyticResult.setHasPwd(nameArr[2].contains("T") || nameArr[2].contains("K") ? 1 : 0);
                analyticResult.setHasNb(nameArr[2].contains("N") ? 1 : 0);
                analyticResult.setHasSpyhole((nameArr[2].contains("G") || bleLockInfo.getI7ProductEnum() == I7ProductEnum.MODE_OLD_F3) ? 1 : 0);
                analyticResult.setHasFace(nameArr[2].contains("R") ? 1 : 0);
                analyticResult.setHasVoice(nameArr[2].contains("Y") || bleLockInfo.getOldI7voiceSign() ? 1 : 0);
                analyticResult.setProductCode(bleLockInfo.getDeviceEnum().getProductCode());
                analyticResult.setMac(bleLockInfo.getMac());
            }
        }

        return analyticResult;
    }

    @Override
    public GetLockCombinationResult getLockCombinationAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetLockCombinationResult result = new GetLockCombinationResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        result.setOpenCloseMode(ByteUtils.getLow4(resultBytes[6]));
        result.setChildMode(ByteUtils.getHigh4(resultBytes[6]));
        result.setAntiMode(ByteUtils.getLow4(resultBytes[7]));

        return result;
    }

    @Override
    public BleResult resetLockAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        BleResult bleResult = new BleResult();
        bleResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        bleResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        bleResult.setSuccess(isSuccess(bytes));

        return bleResult;
    }

    @Override
    public GetImeiBleResult getImeiAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetImeiBleResult result = new GetImeiBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        byte[] dataBytes = new byte[15];
        System.arraycopy(resultBytes, 3, dataBytes, 0, 15);
        result.setImei(new String(dataBytes));

        return result;
    }

    @Override
    public GetImsiBleResult getImsiAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetImsiBleResult result = new GetImsiBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }
        byte[] imsiBytes = new byte[15];
        System.arraycopy(resultBytes, 3, imsiBytes, 0, 15);
        result.setImsi(new String(imsiBytes));

        return result;
    }

    @Override
    public GetIccidBleResult getIccidAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetIccidBleResult result = new GetIccidBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        if (resultBytes.length <= 4) {
            return result;
        }
        byte[] dataBytes = new byte[10];
        System.arraycopy(resultBytes, 4, dataBytes, 0, 10);
        result.setIccid(HexUtils.bytesToString(dataBytes));
        return result;
    }

    @Override
    public GetNbInfoResult getNbInfoAnalytic(List<byte[]> bytes) {
        GetNbInfoResult result = new GetNbInfoResult();

        List<byte[]> iccidList = new ArrayList<>();
        List<byte[]> imsiList = new ArrayList<>();
        List<byte[]> imeiList = new ArrayList<>();

        for (byte[] resultBytes : bytes) {
            if (resultBytes[1] == I7OrderCode.GET_ICCID.getCode()) {
                iccidList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.GET_IMSI.getCode()) {
                imsiList.add(resultBytes);
            }
            if (resultBytes[1] == I7OrderCode.GET_IMEI.getCode()) {
                imeiList.add(resultBytes);
            }
        }

        GetIccidBleResult iccidResult = getIccidAnalytic(iccidList);

        result.setIccid(iccidResult.getIccid());
        result.setImsi(getImsiAnalytic(imsiList).getImsi());
        result.setImei(getImeiAnalytic(imeiList).getImei());

        result.setCode(iccidResult.getCode());
        result.setMessage(iccidResult.getMessage());
        result.setSuccess(iccidResult.isSuccess());

        return result;

    }

    @Override
    public GetLogSumBleResult getLogSumAnalytic(List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetLogSumBleResult result = new GetLogSumBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        byte[] dataBytes = new byte[2];
        System.arraycopy(resultBytes, 3, dataBytes, 0, 2);

        result.setLogSum(HexUtils.bytesToInt(dataBytes));

        return result;
    }

    @Override
    public RecordListResult getLogAnalytic(List<byte[]> bytes) {
        RecordListResult result = new RecordListResult();
        result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E0.getCode()));
        result.setMessage(I7MessageEnum.MESSAGE_E0.getMessage());
        result.setSuccess(true);
        if (CollectionUtils.isEmpty(bytes)) {
            return result;
        }

        List<LogItem> logList = new ArrayList<>();
        for (byte[] resultBytes : bytes) {
            LogItem analyticResult = singleLogAnalytic(resultBytes);
            if (analyticResult != null && analyticResult.isSuccess()) {
                logList.add(analyticResult);
            }
        }
        result.setLogList(logList);
        LogUtils.dTag("I7Analyzer", JsonUtils.toJson(result));
        return result;
    }

    private LogItem singleLogAnalytic(byte[] resultBytes) {
        if (resultBytes == null || resultBytes.length < 15) {
            return null;
        }

        LogItem analyticResult = new LogItem();
        analyticResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        analyticResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        analyticResult.setSuccess(isSuccess(resultBytes));
        if (!analyticResult.isSuccess()) {
            return analyticResult;
        }

        if (resultBytes[3] == -1 && resultBytes[4] == -1 && resultBytes[5] == -1
                && resultBytes[6] == -1 && resultBytes[7] == -1 && resultBytes[8] == -1) {
            analyticResult.setSuccess(false);
            return analyticResult;
        }

        analyticResult.setAuthMode(AuthModeEnum.getAuthMode(HexUtils.byteToInt(resultBytes[4])));
        analyticResult.setAuthType(AuthTypeEnum.getAuthType(HexUtils.byteToInt(resultBytes[5])));

        int battery = resultBytes[14];
        analyticResult.setBattery(battery);

        byte[] timeBytes = new byte[6];
        System.arraycopy(resultBytes, 8, timeBytes, 0, 6);

        String dateString = AesECBUtils.bcd2Str(timeBytes);
        if (dateString.length() < 12) {
            dateString = "00" + dateString;
        }
        dateString = "20" + dateString;

        analyticResult.setOperateTime(BleLockTimeUtils.convertDate(dateString));
        analyticResult.setLogType(LogTypeEnum.parse(resultBytes[3]));

        analyticResult.setAuthId(HexUtils.bytesToInt(new byte[]{resultBytes[6], resultBytes[7]}));

        return analyticResult;
    }

    @Override
    public BleResult setNbServerAnalytic(final List<byte[]> bytes) {
        // 无额外返回值
        BleResult bleResult = new BleResult();
        bleResult.setSuccess(true);
        return bleResult;
    }

    @Override
    public BleResult confirmInitAnalytic(final List<byte[]> bytes) {
        // 无额外返回值
        BleResult bleResult = new BleResult();
        bleResult.setSuccess(true);
        return bleResult;
    }

    @Override
    public GetAuthBleResult getAuthAnalytic(final List<byte[]> bytes) {
        byte[] resultBytes = bytes.get(0);

        GetAuthBleResult result = new GetAuthBleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(resultBytes));
        if (!result.isSuccess()) {
            return result;
        }

        List<Integer> authIdList = new ArrayList<>();

        for (byte[] rollback : bytes) {
            if (rollback.length < 6) {
                continue;
            }
            int startIndex;
            int dataLength;
            int startAuthId = HexUtils.bytesToInt(new byte[]{rollback[4], rollback[5]});
            // 指令 19 的位图从第6字节开始, 共13字节; 其余从第9字节开始, 共10字节
            if (rollback[1] == 19) {
                startIndex = 6;
                dataLength = 13;
            } else {
                startIndex = 9;
                dataLength = 10;
            }
            byte[] dataBytes = new byte[dataLength];
            System.arraycopy(rollback, startIndex, dataBytes, 0, dataLength);

            StringBuilder bufBuilder = new StringBuilder();
            String buf;
            for (int k = 0; k < dataLength; k++) {
                if (dataBytes[k] < 0) {
                    int tmpint = dataBytes[k] + 256;
                    buf = HexUtils.hexTobin(tmpint);
                } else {
                    buf = HexUtils.hexTobin(dataBytes[k]);
                }
                bufBuilder.append(buf);
            }
            String ret = bufBuilder.toString();
            int len = ret.length();
            for (int k = 0; k < len; k++) {
                if (ret.substring(k, k + 1).equals("1")) {
                    int authId = k + startAuthId;
                    authIdList.add(authId);
                }
            }
        }

        result.setAuthIds(authIdList);
        return result;
    }

    @Override
    public LockSetResult setDeviceAnalytic(final List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            LockSetResult result = new LockSetResult();
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E1.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E1.getMessage());
            result.setSuccess(false);
            return result;
        }
        byte[] resultBytes = bytes.get(0);

        LockSetResult result = new LockSetResult();

        if (resultBytes.length < 20) {
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            result.setSuccess(false);
            return result;
        }

        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        String hexString = HexUtils.bytesToString(resultBytes);

        result.setAlarmStatus(Integer.parseInt(hexString.substring(13, 14), 16));
        result.setObliqueAlarm(Integer.parseInt(hexString.substring(12, 13), 16));
        result.setAntiPryingAlarmStatus(Integer.parseInt(hexString.substring(15, 16), 16));
        result.setPassStatus(Integer.parseInt(hexString.substring(14, 15), 16));
        result.setVoiceStatus(Integer.parseInt(hexString.substring(17, 18), 16));
        result.setSafeModeStatus(Integer.parseInt(hexString.substring(16, 17), 16));
        result.setKeepBroadcast(Integer.parseInt(hexString.substring(19, 20), 16));
        result.setLangType(Integer.parseInt(hexString.substring(18, 19), 16));
        result.setSpeechSoundMode(Integer.parseInt(hexString.substring(21, 22), 16));
        result.setExclusiveCardMode(Integer.parseInt(hexString.substring(20, 21), 16));
        result.setNetworkOpenStatus(Integer.parseInt(hexString.substring(23, 24), 16));
        result.setAntiLockNotice(Integer.parseInt(hexString.substring(22, 23), 16));
        result.setMachKeyNotice(Integer.parseInt(hexString.substring(25, 26), 16));
        result.setTorque(Integer.parseInt(hexString.substring(24, 25), 16));
        result.setOpenDirection(Integer.parseInt(hexString.substring(27, 28), 16));
        result.setDelayCloseTime(Integer.parseInt(hexString.substring(26, 27), 16));
        result.setVolume(Integer.parseInt(hexString.substring(29, 30), 16));
        result.setOpenStatus(Integer.parseInt(hexString.substring(28, 29), 16));
        result.setRemoteOpenStatus(Integer.parseInt(hexString.substring(31, 32), 16));
        result.setRadarStatus(Integer.parseInt(hexString.substring(30, 31), 16));
        result.setMonitorDistance(Integer.parseInt(hexString.substring(33, 34), 16));
        result.setMonitorInterval(Integer.parseInt(hexString.substring(32, 33), 16));
        result.setFaceStatus(Integer.parseInt(hexString.substring(35, 36), 16));
        result.setDefaultLangType(Integer.parseInt(hexString.substring(34, 35), 16));

        return result;
    }

    @Override
    public BleResult setSpyholeInfoAnalytic(final List<byte[]> bytes) {
        BleResult result = new BleResult();
        result.setSuccess(true);

        for (byte[] resultBytes : bytes) {
            if (!isSuccess(resultBytes)) {
                result.setCode(HexUtils.byteToInt(resultBytes[2]));
                result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
                result.setSuccess(false);
                return result;
            }
        }

        return result;
    }

    @Override
    public BleResult openDistributionNetworkAnalytic(List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            BleResult result = new BleResult();
            result.setSuccess(true);
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E0.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E0.getMessage());
            return result;
        }
        byte[] resultBytes = bytes.get(0);
        BleResult result = new BleResult();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        return result;
    }

    @Override
    public LockFunResult getDeviceFunListAnalytic(List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            LockFunResult result = new LockFunResult();
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E1.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E1.getMessage());
            result.setSuccess(false);
            return result;
        }
        byte[] funResultBytes = null;
        byte[] settingResultBytes = null;
        for (byte[] resultBytes : bytes) {
            if (resultBytes[1] == I7OrderCode.GET_DEVICE_FUN_LIST.getCode()) {
                funResultBytes = resultBytes;
            }
            if (resultBytes[1] == I7OrderCode.LOCK_SETTING.getCode()) {
                settingResultBytes = resultBytes;
            }
        }
        if (funResultBytes == null) {
            LockFunResult result = new LockFunResult();
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E1.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E1.getMessage());
            result.setSuccess(false);
            return result;
        }

        LockFunResult result = new LockFunResult();
        result.setCode(HexUtils.byteToInt(funResultBytes[2]));
        result.setMessage(I7MessageEnum.parse(funResultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        if (funResultBytes.length < 20) {
            result.setSuccess(false);
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            return result;
        }

        byte[] funListBytes = ByteUtils.copyBytes(funResultBytes, 3, 16);

        StringBuilder builder = new StringBuilder(new BigInteger(1, funListBytes).toString(2));
        int len = funListBytes.length * 8;
        while (builder.length() < len) {
            builder.insert(0, "0");
        }
        result.setFunList(builder.toString());

        if (Objects.isNull(settingResultBytes)) {
            return result;
        }
        LockSetResult lockSetResult = setDeviceAnalytic(Collections.singletonList(settingResultBytes));
        result.setSupportKeepBroadcast(!Objects.equals(lockSetResult.getKeepBroadcast(), 2));
        result.setSupportSpeechSoundMode(!Objects.equals(lockSetResult.getSpeechSoundMode(), 2));
        result.setSupportDefaultLangType(!Objects.equals(lockSetResult.getDefaultLangType(), 2));
        return result;
    }

    @Override
    public GetModuleVersionResult getModuleVersionAnalytic(List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            GetModuleVersionResult result = new GetModuleVersionResult();
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E1.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E1.getMessage());
            result.setSuccess(false);
            result.setSupportOta(false);
            return result;
        }
        GetModuleVersionResult result = new GetModuleVersionResult();
        result.setSuccess(isSuccess(bytes));
        result.setCode(HexUtils.byteToInt(bytes.get(0)[2]));
        result.setMessage(I7MessageEnum.parse(bytes.get(0)[2]).getMessage());
        if (!result.isSuccess()) {
            result.setSupportOta(false);
            return result;
        }
        // 是否支持Ota取自门锁信息中的功能标志
        LogUtils.d(bleLockInfo.toString(), bleLockInfo.getFunListSign());
        result.setSupportOta(bleLockInfo.getFunListSign());
        StringBuilder stringBuilder = new StringBuilder();
        for (byte[] bytes11 : bytes) {
            byte[] copyBytes = ByteUtils.copyBytes(bytes11, 4, 15);
            String str = new String(copyBytes);
            stringBuilder.append(str);
        }
        String version = stringBuilder.toString().replaceAll("\\u0000+$", "");
        result.setVersion(version);
        LogUtils.d(result.toString());
        return result;
    }

    @Override
    public DeviceFunValueResult deviceFunValueAnalytic(final List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            DeviceFunValueResult result = new DeviceFunValueResult();
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E1.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E1.getMessage());
            result.setSuccess(false);
            return result;
        }

        DeviceFunValueResult result = new DeviceFunValueResult();
        result.setSuccess(isSuccess(bytes));
        result.setCode(HexUtils.byteToInt(bytes.get(0)[2]));
        result.setMessage(I7MessageEnum.parse(bytes.get(0)[2]).getMessage());
        if (!result.isSuccess()) {
            return result;
        }

        String binaryString = ByteUtils.toBinaryString(bytes.get(0)[3]);

        if (binaryString.charAt(7) == '1') {
            result.setLockWaitTime((int) bytes.get(0)[5]);
        }

        if (binaryString.charAt(6) == '1') {
            result.setInfraredDistance((int) bytes.get(0)[6]);
        }

        if (binaryString.charAt(5) == '1') {
            result.setFaceAntiSpoofingInhibitionTime((int) bytes.get(0)[7]);
        }

        if (binaryString.charAt(4) == '1') {
            result.setLoiteringCaptureThreshold((int) bytes.get(0)[8]);
        }

        if (binaryString.charAt(3) == '1') {
            result.setFaceWaitingCaptureDebounceTime(bytes.get(0)[9] / 2);
        }

        if (binaryString.charAt(2) == '1') {
            result.setCombinationTouchLongClickTime(bytes.get(0)[10] / 2);
        }

        return result;
    }

    @Override
    public LockSet2Result setDevice2Analytic(final List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            LockSet2Result result = new LockSet2Result();
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E1.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E1.getMessage());
            result.setSuccess(false);
            return result;
        }
        byte[] resultBytes = bytes.get(0);

        LockSet2Result result = new LockSet2Result();

        if (resultBytes.length < 20) {
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            result.setSuccess(false);
            return result;
        }

        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        if (!result.isSuccess()) {
            return result;
        }

        String hexString = HexUtils.bytesToString(resultBytes);

        result.setFaceAntiSpoofing(HexUtils.singleStringToInt(hexString.substring(13, 14)));
        result.setSpyholePower(HexUtils.singleStringToInt(hexString.substring(12, 13)));
        result.setInfraredPower(HexUtils.singleStringToInt(hexString.substring(15, 16)));
        result.setVoiceBallPower(HexUtils.singleStringToInt(hexString.substring(14, 15)));
        result.setSpeechRecognitionPower(HexUtils.singleStringToInt(hexString.substring(17, 18)));
        result.setFrontRgbPower(HexUtils.singleStringToInt(hexString.substring(16, 17)));
        result.setRearRgbPower(HexUtils.singleStringToInt(hexString.substring(19, 20)));
        result.setElectronicInterlocking(HexUtils.singleStringToInt(hexString.substring(18, 19)));
        result.setIndoorElectronicInterlocking(HexUtils.singleStringToInt(hexString.substring(21, 22)));
        result.setDefencePower(HexUtils.singleStringToInt(hexString.substring(20, 21)));
        result.setFaceTrigger(HexUtils.singleStringToInt(hexString.substring(23, 24)));
        result.setFingerPower(HexUtils.singleStringToInt(hexString.substring(22, 23)));

        return result;
    }

    @Override
    public BleResult enterOtaAnalytic(List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            BleResult result = new BleResult();
            result.setSuccess(false);
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            return result;
        }
        byte[] resultBytes = bytes.get(0);

        BleResult bleResult = new BleResult();

        bleResult.setCode(HexUtils.byteToInt(resultBytes[2]));
        bleResult.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        bleResult.setSuccess(isSuccess(bytes));

        return bleResult;
    }

    @Override
    public BleResult sendOtaDataAnalytic(List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            BleResult result = new BleResult();
            result.setSuccess(false);
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            return result;
        }
        byte[] resultBytes = bytes.get(0);

        BleResult result = new BleResult();

        if (HexUtils.byteToInt(resultBytes[12]) == 0) {
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E0.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E0.getMessage());
            result.setSuccess(true);
        } else {
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            result.setSuccess(false);
        }
        return result;
    }

    @Override
    public GetSecondMac getSecondMac(List<byte[]> bytes) {
        if (CollectionUtils.isEmpty(bytes)) {
            GetSecondMac result = new GetSecondMac();
            result.setSuccess(false);
            result.setCode(HexUtils.byteToInt(I7MessageEnum.MESSAGE_E2.getCode()));
            result.setMessage(I7MessageEnum.MESSAGE_E2.getMessage());
            return result;
        }
        byte[] resultBytes = bytes.get(0);
        String hexString = HexUtils.bytesToString(resultBytes);
        GetSecondMac result = new GetSecondMac();
        result.setCode(HexUtils.byteToInt(resultBytes[2]));
        result.setMessage(I7MessageEnum.parse(resultBytes[2]).getMessage());
        result.setSuccess(isSuccess(bytes));
        result.setSecondMac(HexUtils.macConvert(hexString.substring(6, 18)));
        return result;
    }

    @Override
    public boolean isCreateAuthKey(byte[] result) {
        return result[0] == I7OrderCode.RECEIVE_START_ORDER.getCode()
                && result[1] == I7OrderCode.CREATE_AUTH_KEY.getCode();
    }


}
