/*
 * Turns the reply packets of a G7 lock into result objects, with one parser per command, each
 * reading fixed byte offsets. In every packet, byte 1 holds the order code and byte 2 is compared
 * with a value expected for that command. Byte 3 is read as the status code and message, and on
 * success that same byte is also the first data byte. init must run first, because several parsers
 * read or update the shared lock info. Compound replies, such as binding and NB info, are sorted
 * by order code and handed to the single-command parsers.
 */
package com.talmerel.blelock.lock.device.g7;

import android.os.Handler;

import com.talmerel.blelock.ble.BleConnect;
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
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.entity.result.LogItem;
import com.talmerel.blelock.lock.entity.result.RecordListResult;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.LogTypeEnum;
import com.talmerel.blelock.lock.utils.BleLockTimeUtils;
import com.talmerel.blelock.message.G7MessageEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class G7Analyzer implements IAnalyzer {

    /**
     * Set only by init. Parsers that read the MAC, name or device enum, or that store keys here,
     * throw NullPointerException if init was never called.
     */
    private BleG7LockInfo bleLockInfo = null;

    @Override
    public void init(BleLockInfo bleLockInfo) {
        // The cast throws ClassCastException for any BleLockInfo that is not a BleG7LockInfo.
        this.bleLockInfo = (BleG7LockInfo) bleLockInfo;
    }


    @Override
    public CreateAuthKeyResult createAuthKeyAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        CreateAuthKeyResult result = new CreateAuthKeyResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        // Success depends on byte 2 alone. On success, bytes 3-6 become the random key and a byte
        // 8 equal to 1 turns on auth sync; both are kept on the lock info for later commands. Byte
        // 7 is not read.
        result.setSuccess(functionCode == 0x09);
        if (result.isSuccess()) {
            byte[] randomCode = new byte[]{bytesSubcontract[3], bytesSubcontract[4], bytesSubcontract[5], bytesSubcontract[6]};
            bleLockInfo.setNeedSyncAuth(bytesSubcontract[8] == 1);
            bleLockInfo.setRandomKey(randomCode);
        }
        return result;
    }

    @Override
    public GetAuthKeyResult getAuthKeyAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        GetAuthKeyResult result = new GetAuthKeyResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        // Needs byte 2 equal to 0x10. Bytes 3-8 give the six-byte admin ID and bytes 9-16 the
        // eight-byte key, both turned to text by HexUtils and stored on the lock info as well as
        // the result, the key as the rollback key.
        result.setSuccess(functionCode == 0x10);
        if (result.isSuccess()) {
            byte[] adminIDBytes = new byte[]{bytesSubcontract[3], bytesSubcontract[4], bytesSubcontract[5], bytesSubcontract[6], bytesSubcontract[7], bytesSubcontract[8]};
            byte[] authKeyBytes = new byte[]{bytesSubcontract[9], bytesSubcontract[10], bytesSubcontract[11], bytesSubcontract[12], bytesSubcontract[13], bytesSubcontract[14], bytesSubcontract[15], bytesSubcontract[16]};
            result.setAdminCode(HexUtils.bytesToString((adminIDBytes)));
            result.setAuthKey(HexUtils.bytesToString(authKeyBytes));
            bleLockInfo.setRollbackAuthKey(HexUtils.bytesToString(authKeyBytes));
            bleLockInfo.setAdminCode(HexUtils.bytesToString(adminIDBytes));
        }
        return result;
    }

    @Override
    public BleResult setBleLockNameAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        return commonAnalytic(bytesSubcontract);
    }

    @Override
    public BleResult bindBleLockAnalytic(List<byte[]> data) {
        // Sorts the mixed reply packets by the order code in byte 1, and drops packets with any
        // other code. Each sub-parser reads the first packet of its list, so a missing reply of
        // any of the four kinds throws IndexOutOfBoundsException.
        List<byte[]> baseInfoList = new ArrayList<>();
        List<byte[]> batteryList = new ArrayList<>();
        List<byte[]> authKeyList = new ArrayList<>();
        List<byte[]> bindList = new ArrayList<>();
        for (byte[] bytes : data) {
            if (bytes[1] == G7OrderCode.GET_BASE_INFO) {
                baseInfoList.add(bytes);
            }
            if (bytes[1] == G7OrderCode.GET_DATETIME_AND_BATTERY) {
                batteryList.add(bytes);
            }
            if (bytes[1] == G7OrderCode.GET_SESSION_KEY) {
                authKeyList.add(bytes);
            }
            if (bytes[1] == G7OrderCode.CONFIRM_INIT) {
                bindList.add(bytes);
            }
        }
        LockBind bind = new LockBind();
        GetLockInfoBleResult baseInfo = getBaseInfoAnalytic(baseInfoList);
        GetBatteryBleResult battery = getBatteryAnalytic(batteryList);
        // Besides filling the result, this call stores the admin code and rollback key on the lock
        // info.
        GetAuthKeyResult authKey = getAuthKeyAnalytic(authKeyList);
        BleResult bindResult = commonAnalytic(bindList.get(0));
        bind.setMac(bleLockInfo.getMac());
        bind.setBattery(battery.getBattery());
        bind.setSoftVersion(baseInfo.getSoftVersion());
        bind.setPcbVersion(baseInfo.getPcbVersion());
        bind.setAdminCode(authKey.getAdminCode());
        bind.setAuthKey(authKey.getAuthKey());
        bind.setProductCode(bleLockInfo.getDeviceEnum().getProductCode());
        bind.setOriginalBleName(bleLockInfo.getName());
        bind.setBroadcastData(HexUtils.bytesToString(bleLockInfo.getBroadcastData(), true));
        // 能力值
        bind.setHasCard(1);
        bind.setHasFinger(1);
        bind.setHasNb(1);
        bind.setHasPwd(1);
        bind.setHasVoice(0);
        bind.setHasSpyhole(0);
        bind.setHasFace(0);
        bind.setHasPalmVein(0);

        // Overall success, code and message come only from the confirm-init reply; the other three
        // results supply their data even if they failed.
        bind.setSuccess(bindResult.isSuccess());
        bind.setCode(bindResult.getCode());
        bind.setMessage(bindResult.getMessage());
        // 延迟1s后断开连接
        new Handler().postDelayed(() -> BleConnect.getInstance().disconnect(bleLockInfo.getBluetoothDevice()), 1000L);
        return bind;
    }

    /**
     * Used for replies that carry only a status: success means byte 3 is zero, and byte 2 is not
     * checked.
     */
    private BleResult commonAnalytic(byte[] bytesSubcontract) {
        BleResult result = new BleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        result.setSuccess(isSuccess(bytesSubcontract));
        return result;
    }

    @Override
    public AddAuthResult addAuthAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = 0x00;
        // 第一包为0x04应答：失败时直接返回结果，成功则解析第二包
        if (bytesSubcontract[1] == G7OrderCode.setGuestPwdTimeOrderID) {
            BleResult result = commonAnalytic(bytesSubcontract);
            if (!result.isSuccess()) {
                AddAuthResult addAuthResult = new AddAuthResult();
                addAuthResult.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
                addAuthResult.setSuccess(result.isSuccess());
                addAuthResult.setMessage(result.getMessage());
                return addAuthResult;
            } else {
                bytesSubcontract = data.get(1);
                functionCode = bytesSubcontract[2];
            }
        } else {
            bytesSubcontract = data.get(0);
            functionCode = bytesSubcontract[2];
        }
        AddAuthResult result = new AddAuthResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        // Byte 2 must be 0x04. The new auth ID is bytes 3-4 read big-endian and unsigned, so 0x01
        // 0x02 gives 258.
        result.setSuccess(functionCode == 0x04);
        if (result.isSuccess()) {
            int authId = HexUtils.byteToInt(bytesSubcontract[3]) * 256 + HexUtils.byteToInt(bytesSubcontract[4]);
            result.setAuthId(authId);
        }
        return result;
    }

    @Override
    public BleResult deleteAuthAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        BleResult result = new BleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        // Deletion is confirmed by byte 2 being 0x03; the status byte 3 only sets code and
        // message.
        result.setSuccess(functionCode == 0x03);
        return result;
    }

    @Override
    public BleResult openLockAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        BleResult result = new BleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        // Open-door success rests on byte 2 being 0x09, whatever byte 3 holds.
        result.setSuccess(functionCode == 0x09);
        return result;
    }

    @Override
    public GetBatteryBleResult getBatteryAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        GetBatteryBleResult result = new GetBatteryBleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        result.setSuccess(functionCode == 0x09);
        if (result.isSuccess()) {
            // The cast keeps the byte's sign, so 0x64 gives 100, while a byte from 0x80 up gives a
            // negative value.
            result.setBattery((int) bytesSubcontract[3]);
        }
        return result;
    }

    @Override
    public GetLockTimeBleResult getDatetimeAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        GetLockTimeBleResult result = new GetLockTimeBleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        result.setSuccess(functionCode == 0x09);
        if (result.isSuccess()) {
            byte[] dateBytes = new byte[6];
            // Bytes 4-9 are turned to text by HexUtils, prefixed with "20" and parsed by
            // BleLockTimeUtils.convertDate.
            System.arraycopy(bytesSubcontract, 4, dateBytes, 0, 6);
            Date date = BleLockTimeUtils.convertDate("20" + HexUtils.bytesToString(dateBytes));
            result.setLockTime(date);
        }
        return result;
    }

    @Override
    public BleResult setDatetimeAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        return commonAnalytic(bytesSubcontract);
    }

    @Override
    public BleResult getSecondMac(List<byte[]> data) {
        // Only the status byte is read; nothing else is taken from the packet.
        byte[] bytesSubcontract = data.get(0);
        return commonAnalytic(bytesSubcontract);
    }

    @Override
    public GetLockInfoBleResult getBaseInfoAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        GetLockInfoBleResult result = new GetLockInfoBleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        result.setSuccess(functionCode == 0x10);
        if (result.isSuccess()) {
            // The software version joins byte 16 with byte 17 divided by ten as text, so bytes 1
            // and 5 give "1" + "0.5" = "10.5".
            float softV = bytesSubcontract[17] / 10f;
            result.setSoftVersion(bytesSubcontract[16] + "" + softV);
            // The slice starting at byte 3 is decoded with the platform default charset into the
            // PCB version string.
            byte[] holdwareBytes = ByteUtils.copyBytes(bytesSubcontract, 3, 13);
            result.setPcbVersion(new String(holdwareBytes));
            // 能力值
            result.setHasCard(1);
            result.setHasFinger(1);
            result.setHasNb(1);
            result.setHasPwd(1);
            result.setHasVoice(0);
            // Product code and MAC come from the lock info, not from the packet.
            result.setProductCode(this.bleLockInfo.getDeviceEnum().getProductCode());
            result.setMac(this.bleLockInfo.getMac());
        }
        return result;
    }

    @Override
    public GetLockCombinationResult getLockCombinationAnalytic(List<byte[]> data) {
        // Ignores data and always reports success with code 0. Several parsers below follow the
        // same pattern and read nothing from the packets.
        GetLockCombinationResult result = new GetLockCombinationResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public BleResult resetLockAnalytic(List<byte[]> data) {
        // Reset is reported as successful without looking at any packet.
        BleResult result = new BleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public GetImeiBleResult getImeiAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        GetImeiBleResult result = new GetImeiBleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        result.setSuccess(functionCode == 0x10);
        if (result.isSuccess()) {
            // When byte 2 is 0x10, the IMEI is copied from byte 3 onward and decoded with the
            // default charset.
            byte[] imeiBytes = ByteUtils.copyBytes(bytesSubcontract, 3, 15);
            result.setImei(new String(imeiBytes));
        }
        return result;
    }

    @Override
    public GetImsiBleResult getImsiAnalytic(List<byte[]> data) {
        // Returns success with no IMSI set.
        GetImsiBleResult result = new GetImsiBleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public GetIccidBleResult getIccidAnalytic(List<byte[]> data) {
        // The ICCID arrives in pieces, joined in list order. The result of the first failing piece
        // is returned unchanged, and an empty list gives success with an empty ICCID.
        StringBuilder iccidStr = new StringBuilder();
        for (byte[] bytesSubcontract : data) {
            GetIccidBleResult iccid = singleIccidAnalytic(bytesSubcontract);
            if (!iccid.isSuccess()) {
                return iccid;
            }
            iccidStr.append(iccid.getIccid());
        }
        GetIccidBleResult result = new GetIccidBleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        result.setIccid(iccidStr.toString());
        return result;
    }

    @Override
    public GetNbInfoResult getNbInfoAnalytic(List<byte[]> data) {
        GetNbInfoResult nbInfo = new GetNbInfoResult();
        // Packets are sorted by order code. Status comes only from the ICCID part, while IMEI
        // parsing reads the first IMEI packet and so needs at least one.
        List<byte[]> iccidList = new ArrayList<>();
        List<byte[]> imeiList = new ArrayList<>();
        for (byte[] datum : data) {
            if(datum[1] == G7OrderCode.GET_ICCID){
                iccidList.add(datum);
            }
            if(datum[1] == G7OrderCode.GET_IMEI){
                imeiList.add(datum);
            }
        }
        GetIccidBleResult iccid = getIccidAnalytic(iccidList);
        nbInfo.setIccid(iccid.getIccid());
        nbInfo.setImei(getImeiAnalytic(imeiList).getImei());
        nbInfo.setCode(iccid.getCode());
        nbInfo.setMessage(iccid.getMessage());
        nbInfo.setSuccess(iccid.isSuccess());
        return nbInfo;
    }

    private GetIccidBleResult singleIccidAnalytic(byte[] bytesSubcontract) {
        byte functionCode = bytesSubcontract[2];
        GetIccidBleResult result = new GetIccidBleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        // A byte 2 of 0x0c selects 10 and 0x0b selects 9 as the size passed to copyBytes from byte
        // 3; any other value fails.
        result.setSuccess(functionCode == 0x0c || functionCode == 0x0b);
        if (result.isSuccess()) {
            int len = functionCode == 0x0c ? 10 : 9;
            byte[] iccidBytes = ByteUtils.copyBytes(bytesSubcontract, 3, len);
            result.setIccid(new String(iccidBytes));
        }
        return result;
    }

    @Override
    public GetLogSumBleResult getLogSumAnalytic(List<byte[]> data) {
        byte[] bytesSubcontract = data.get(0);
        byte functionCode = bytesSubcontract[2];
        GetLogSumBleResult result = new GetLogSumBleResult();
        result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        result.setSuccess(functionCode == 0x04);
        if (result.isSuccess()) {
            // The log sum is big-endian across bytes 3 and 4, both read unsigned. For example,
            // with bytes 0x01 and 0x05 the sum is 261.
            int totalBytes = HexUtils.byteToInt(bytesSubcontract[3]);
            if (totalBytes > 0) {
                totalBytes *= 256;
            }
            result.setLogSum(totalBytes + HexUtils.byteToInt(bytesSubcontract[4]));
        }
        return result;
    }

    @Override
    public RecordListResult getLogAnalytic(List<byte[]> data) {
        RecordListResult result = new RecordListResult();
        List<LogItem> list = new ArrayList<>();
        for (byte[] bytesSubcontract : data) {
            LogItem item = singleLogAnalytic(bytesSubcontract);
            // Code, message and success are overwritten for each packet, so the result shows the
            // last packet's status; earlier failures stay visible only on their own items.
            result.setCode(item.getCode());
            result.setMessage(item.getMessage());
            result.setSuccess(item.isSuccess());
            list.add(item);
        }
        result.setLogList(list);
        return result;
    }

    private LogItem singleLogAnalytic(byte[] bytesSubcontract) {
        byte functionCode = bytesSubcontract[2];
        LogItem item = new LogItem();
        item.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
        item.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
        item.setSuccess(functionCode == 0x0d);
        if (item.isSuccess()) {
            // Byte 3 is compared as a signed value: 0xFF and 0x02-0x7F mark the entry failed,
            // while 0x00, 0x01 and 0x80-0xFE go on to parsing.
            if (bytesSubcontract[3] == -1 || bytesSubcontract[3] > 1) {
                item.setSuccess(false);
            } else {
                byte usage = bytesSubcontract[4];
                // The auth ID is bytes 5-6 read big-endian and unsigned, so 0x00 0x0C gives 12.
                // Bytes 7-12 hold the time in the same form as getDatetimeAnalytic, and byte 13
                // holds the battery.
                int authId = HexUtils.byteToInt(bytesSubcontract[5]) * 256 + HexUtils.byteToInt(bytesSubcontract[6]);
                byte[] dateBytes = new byte[6];
                System.arraycopy(bytesSubcontract, 7, dateBytes, 0, 6);
                Date date = BleLockTimeUtils.convertDate("20" + HexUtils.bytesToString(dateBytes));
                byte battery = bytesSubcontract[13];
                // Usage values 32, 33, 34, 5 and 9 map to log type 2 and all others to type 1; the
                // same usage is passed to AuthTypeEnum as the auth type.
                LogTypeEnum logTypeEnum = usage == 32 || usage == 33 || usage == 34 || usage == 5 || usage == 9
                        ? LogTypeEnum.parse(2) : LogTypeEnum.parse(1);
                item.setAuthType(AuthTypeEnum.getAuthType((int) usage));
                item.setAuthId(authId);
                item.setLogType(logTypeEnum);
                item.setBattery(battery);
                item.setOperateTime(date);
            }
        }
        return item;
    }

    @Override
    public BleResult setNbServerAnalytic(List<byte[]> data) {
        // Starts as success and fails on the first packet whose byte 2 is not 0x03, taking that
        // packet's status. An empty list counts as success.
        BleResult result = new BleResult();
        result.setSuccess(true);
        for (byte[] bytesSubcontract : data) {
            if (bytesSubcontract[2] != 0x03) {
                result.setCode(HexUtils.byteToInt(bytesSubcontract[3]));
                result.setMessage(G7MessageEnum.parse(bytesSubcontract[3]).getMessage());
                result.setSuccess(false);
                break;
            }
        }
        if (result.isSuccess()) {
            result.setCode(0);
            result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        }
        return result;
    }

    @Override
    public BleResult confirmInitAnalytic(List<byte[]> data) {
        // bindBleLockAnalytic parses this same reply through commonAnalytic.
        byte[] bytesSubcontract = data.get(0);
        return commonAnalytic(bytesSubcontract);
    }

    @Override
    public GetAuthBleResult getAuthAnalytic(List<byte[]> data) {
        // No auth list is parsed; success is returned regardless of data.
        GetAuthBleResult result = new GetAuthBleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public LockSetResult setDeviceAnalytic(List<byte[]> data) {
        LockSetResult result = new LockSetResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public BleResult setSpyholeInfoAnalytic(List<byte[]> data) {
        BleResult result = new BleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public BleResult openDistributionNetworkAnalytic(List<byte[]> data) {
        BleResult result = new BleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public LockFunResult getDeviceFunListAnalytic(List<byte[]> data) {
        LockFunResult result = new LockFunResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public GetModuleVersionResult getModuleVersionAnalytic(List<byte[]> data) {
        GetModuleVersionResult result = new GetModuleVersionResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public DeviceFunValueResult deviceFunValueAnalytic(List<byte[]> data) {
        DeviceFunValueResult result = new DeviceFunValueResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public LockSet2Result setDevice2Analytic(List<byte[]> data) {
        LockSet2Result result = new LockSet2Result();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public BleResult enterOtaAnalytic(List<byte[]> data) {
        // Neither the OTA entry reply nor the OTA data reply below is checked; both report
        // success.
        BleResult result = new BleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public BleResult sendOtaDataAnalytic(List<byte[]> data) {
        BleResult result = new BleResult();
        result.setSuccess(true);
        result.setCode(0);
        result.setMessage(G7MessageEnum.parse((byte) 0x00).getMessage());
        return result;
    }

    @Override
    public boolean isCreateAuthKey(byte[] data) {
        // A byte 1 equal to CREATE_SESSION (0x05) marks a packet as the create-session reply.
        return data[1] == G7OrderCode.CREATE_SESSION;
    }

    private boolean isSuccess(byte[] bytesSubcontract) {
        // A zero status in byte 3 means success for commonAnalytic.
        return bytesSubcontract[3] == 0;
    }

}
