/*
 * Builds the byte frames the app sends over Bluetooth to one lock model, returning for each
 * operation a list of SingleDataInfo entries that carry the payload, a progress or operation
 * label, and optional timeout and reply flags. Almost every frame is a start byte, a command byte,
 * a fixed-width payload and a trailing XOR check, 20 bytes in all for the layouts built here.
 * Commands that need authority add a five-byte BCD timestamp and a 12-byte MD5-based signature
 * over that timestamp, the product code, the MAC and the lock nonce. Many frames then pass through
 * encrypt, which AES-ECB-encrypts the 16 bytes after the two header bytes with the lock's current
 * auth key. Queries such as battery, time, IMEI and base info are sent in plaintext. init must run
 * first, because signature and encrypt read the lock info it stores.
 */
package com.talmerel.blelock.lock.device.i7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.SingleDataInfo;
import com.talmerel.blelock.lock.device.IConverter;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.blelock.lock.enums.OperationTypeEnum;
import com.talmerel.blelock.lock.enums.OtaModelNoEnum;
import com.talmerel.blelock.lock.enums.SpyholeSettingEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.blelock.lock.ota.OTAUpdateUtils;
import com.talmerel.blelock.lock.utils.AesECBUtils;
import com.talmerel.blelock.lock.utils.BleLockTimeUtils;
import com.talmerel.blelock.lock.utils.Md5Utils;
import com.talmerel.blelock.lock.utils.SubStringUtils;
import com.talmerel.blelock.message.ProgressMessageEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;
import com.blankj.utilcode.util.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The only state is the lock info set in init. Each builder makes fresh arrays and a new list, so
 * call order matters only in that init comes first and the auth key is read when encrypt runs.
 */
public class I7Converter implements IConverter {

    /**
     * Supplies the product code, MAC and nonce for signature and the auth key for encrypt. It
     * stays null until init runs, so every signed or encrypted frame depends on init having been
     * called.
     */
    private BleI7LockInfo bleLockInfo;

    @Override
    public void init(BleLockInfo bleLockInfo) {
        // The cast throws ClassCastException for any other BleLockInfo type, so this converter
        // accepts only the I7 lock info.
        this.bleLockInfo = (BleI7LockInfo) bleLockInfo;
        // Stores the key held now as the initial key. encrypt calls getAuthKey on every frame, so
        // a key replaced later in the lock info is used for later frames while this initial copy
        // stays recorded.
        this.bleLockInfo.setInitKey(this.bleLockInfo.getAuthKey());
    }


    /**
     * Signed layout: start, command, five timestamp bytes, 12 signature bytes and the XOR check,
     * 1+1+5+12+1 = 20 bytes, the length encrypt splits into header, block and footer. The
     * get-auth-key, bind, open and reset frames reuse this layout.
     */
    @Override
    public List<SingleDataInfo> createAuthKeySendData() {
        // The timestamp is taken once and used both in the frame and as the signature input, so
        // the lock can rebuild the signature from the bytes it receives.
        byte[] dateBcd = get5TimeBcdBs();//获得当前时间bcd码数组
        byte[] signatureBytes = signature(dateBcd);
        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, I7OrderCode.SEND_START_ORDER.getCode());
        bytes = ByteUtils.bytesAdd(bytes, I7OrderCode.CREATE_AUTH_KEY.getCode());
        bytes = ByteUtils.bytesAdd(bytes, dateBcd);
        bytes = ByteUtils.bytesAdd(bytes, signatureBytes);
        // XOR over every plaintext byte so far, including the start and command bytes. It is
        // computed before encryption, so the lock can only verify it after decrypting.
        byte checkBytes = ByteUtils.getXor(bytes);
        bytes = ByteUtils.bytesAdd(bytes, checkBytes);

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.CREATE_AUTH_KEY.getMessage()));
        return list;
    }


    /**
     * Same signed, encrypted frame as createAuthKeySendData; only the command byte differs.
     */
    @Override
    public List<SingleDataInfo> getAuthKeySendData() {
        byte[] dateBcd = get5TimeBcdBs();//获得当前时间bcd码数组
        byte[] signatureBytes = signature(dateBcd);
        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, I7OrderCode.SEND_START_ORDER.getCode());
        bytes = ByteUtils.bytesAdd(bytes, I7OrderCode.GET_AUTH_KEY.getCode());
        bytes = ByteUtils.bytesAdd(bytes, dateBcd);
        bytes = ByteUtils.bytesAdd(bytes, signatureBytes);
        byte checkBytes = ByteUtils.getXor(bytes);
        bytes = ByteUtils.bytesAdd(bytes, checkBytes);

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.GET_AUTH_KEY.getMessage()));
        return list;
    }

    /**
     * Not supported on this lock. The entry has no payload and support is false, so callers can
     * see the operation is unavailable instead of sending it.
     */
    @Override
    public List<SingleDataInfo> setBleLockNameSendData(String bleLockName) {
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, ProgressMessageEnum.SET_BLE_LOCK_NAME.getMessage());
        singleDataInfo.setSupport(false);
        return Collections.singletonList(singleDataInfo);
    }


    /**
     * Signed bind frame with the same 20-byte layout and encryption as the auth-key frames.
     */
    @Override
    public List<SingleDataInfo> bindBleLockSendData() {
        byte[] dateBcd = get5TimeBcdBs();//获得当前时间bcd码数组
        byte[] signatureBytes = signature(dateBcd);
        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, I7OrderCode.SEND_START_ORDER.getCode());
        bytes = ByteUtils.bytesAdd(bytes, I7OrderCode.BIND_BLE_LOCK.getCode());
        bytes = ByteUtils.bytesAdd(bytes, dateBcd);
        bytes = ByteUtils.bytesAdd(bytes, signatureBytes);

        byte checkBytes = ByteUtils.getXor(bytes);
        bytes = ByteUtils.bytesAdd(bytes, checkBytes);

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.BIND_BLE_LOCK.getMessage()));
        return list;
    }

    /**
     * 添加授权
     *
     * @param addAuthParams 参数
     * @param timeout       超时时间 单位毫秒
     * @return 列表
     */
    @Override
    public List<SingleDataInfo> addAuthSendData(AddAuthParams addAuthParams, int timeout) {

        // Frame order: start, command, auth mode, unlock type, five password bytes, five
        // start-time bytes, five end-time bytes, then XOR. That is 1+1+1+1+5+5+5+1 = 20 bytes when
        // the password fills exactly five bytes.
        byte[] authModeBytes = {addAuthParams.getAuthMode().getType().byteValue()};
        byte[] unlockTypeTypeBytes = {addAuthParams.getUnlockType().getType().byteValue()};
        byte[] passwordBytes;

        if (addAuthParams.getUnlockType() == UnlockTypeEnum.PASSWORD) {
            String password = addAuthParams.getPassword();
            // Password digits are packed two per byte as hex, so an odd count gets an F nibble
            // appended. For example, "12345" becomes "12345F", which packs to 0x12 0x34 0x5F.
            if (password.length() % 2 == 1) {
                password = password + "F";
            }
            passwordBytes = HexUtils.stringToBytes(password);

            //密码不足5字节时用0xff补齐
            if (passwordBytes.length < 5) {
                // Pads the packed password to five bytes with 0xFF, so the example 0x12 0x34 0x5F
                // becomes 0x12 0x34 0x5F 0xFF 0xFF. A password longer than ten digits packs to
                // more than five bytes and is not trimmed here.
                byte[] temp = new byte[5 - passwordBytes.length];
                Arrays.fill(temp, (byte) 0xff);
                passwordBytes = ByteUtils.bytesAdd(passwordBytes, temp);
            }
        } else {
            // Every non-password unlock type sends five zero bytes in the password slot.
            passwordBytes = new byte[5];
        }
        byte[] startTimeBs, endTimeBs;
        // Only visitor authorisations carry a validity window. Both ends are converted to the
        // lock's time string and packed as BCD, two digits per byte.
        if (addAuthParams.getAuthMode().equals(AuthModeEnum.VISITOR)) {
            String startTime = BleLockTimeUtils.convertBleLockTime(addAuthParams.getStartTime(), false, false);
            String endTime = BleLockTimeUtils.convertBleLockTime(addAuthParams.getEndTime(), false, false);

            startTimeBs = AesECBUtils.StrToBCDBytes(startTime);
            endTimeBs = AesECBUtils.StrToBCDBytes(endTime);
        } else {
            //不支持开始、结束时间的都补0
            startTimeBs = new byte[5];
            endTimeBs = new byte[5];
        }

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.ADD_AUTH.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, authModeBytes);
        bytes = ByteUtils.bytesAdd(bytes, unlockTypeTypeBytes);
        bytes = ByteUtils.bytesAdd(bytes, passwordBytes);
        bytes = ByteUtils.bytesAdd(bytes, startTimeBs);
        bytes = ByteUtils.bytesAdd(bytes, endTimeBs);
        byte checkBytes = ByteUtils.getXor(bytes);
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();

        // Labelled with the operation type instead of a progress message, and given the caller's
        // timeout in milliseconds.
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), OperationTypeEnum.ADD_AUTH_KEY.getType());
        singleDataInfo.setOperationTimeout(timeout);

        list.add(singleDataInfo);
        return list;
    }

    @Override
    public List<SingleDataInfo> deleteAuthSendData(DeleteAuth deleteAuth) {
        // The auth id takes two bytes and is followed by 15 zero bytes, giving 1+1+2+15+1 = 20
        // bytes. The frame is encrypted.
        byte[] authIdBs = HexUtils.intToHex(deleteAuth.getAuthId(), 2);
        byte[] emptyBs = new byte[15];
        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.DELETE_AUTH.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, authIdBs);
        bytes = ByteUtils.bytesAdd(bytes, emptyBs);
        byte checkBytes = ByteUtils.getXor(bytes);
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), OperationTypeEnum.DELETE_AUTH_KEY.getType());

        list.add(singleDataInfo);
        return list;
    }

    /**
     * Signed, encrypted open frame. The command byte chooses admin, user or the second admin
     * variant, and only these three enum values add a command byte.
     */
    @Override
    public List<SingleDataInfo> openLockSendData(OpenLockEnum openLockEnum) {//开锁

        byte[] dateBcd = get5TimeBcdBs();//获得当前时间bcd码数组
        byte[] signatureBytes = signature(dateBcd);

        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});//开始命令

        if (openLockEnum == OpenLockEnum.ADMIN_OPEN_LOCK) {
            bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.ADMIN_OPEN_LOCK.getCode()});   //命令
        } else if (openLockEnum == OpenLockEnum.USER_OPEN_LOCK) {
            bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.USER_OPEN_LOCK.getCode()});
        } else if (openLockEnum == OpenLockEnum.ADMIN_OPEN_LOCK_2) {
            bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.ADMIN_OPEN_LOCK_2.getCode()});
        }

        bytesOne = ByteUtils.bytesAdd(bytesOne, dateBcd);
        bytesOne = ByteUtils.bytesAdd(bytesOne, signatureBytes);

        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytesOne), OperationTypeEnum.OPEN_LOCK.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getBatterySendData() {//获取电量

        // Query with a 17-byte zero payload, 1+1+17+1 = 20 bytes. Unlike the signed frames it
        // skips encrypt and is sent in plaintext.
        byte[] emptyBs = new byte[17];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_BATTERY.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytesOne, ProgressMessageEnum.GET_BATTERY.getMessage()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getDatetimeSendData() {//查询时间

        // Plaintext zero-payload query in the same 20-byte layout as the battery query.
        byte[] emptyBs = new byte[17];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_DATETIME.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytesOne, OperationTypeEnum.GET_DATETIME.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> setDatetimeSendData(Date date) {//设置时间

        // Both time-conversion flags are true here, unlike the stamp that signed frames carry. Ten
        // zero bytes follow the BCD time before the check, and the frame is encrypted.
        byte[] timeBs = AesECBUtils.StrToBCDBytes(BleLockTimeUtils.convertBleLockTime(date, true, true));
        byte[] emptyBs = new byte[10];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SET_DATETIME.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, timeBs);
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytesOne), ProgressMessageEnum.SET_DATETIME.getMessage()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getBaseInfoSendData() {//查询锁基本信息

        // Plaintext zero-payload query for the lock's base information.
        byte[] emptyBs = new byte[17];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_LOCK_INFO.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytesOne, ProgressMessageEnum.GET_BASE_INFO.getMessage()));
        return list;
    }

    @Override
    public List<SingleDataInfo> resetLockSendData() {
        // Signed reset frame; it is encrypted like the other signed commands.
        byte[] dateBcd = get5TimeBcdBs();//获得当前时间bcd码数组
        byte[] signatureBytes = signature(dateBcd);
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.RESET_LOCK.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, dateBcd);
        bytesOne = ByteUtils.bytesAdd(bytesOne, signatureBytes);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytesOne), OperationTypeEnum.RESET_LOCK.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getImeiSendData() {

        // Plaintext zero-payload IMEI query in the same 20-byte layout.
        byte[] emptyBs = new byte[17];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_IMEI.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytesOne, OperationTypeEnum.GET_IMEI.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getImsiSendData() {
        //查询IMSI
        byte[] emptyBs = new byte[17];
        // Plaintext zero-payload IMSI query in the same 20-byte layout.
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_IMSI.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytesOne, OperationTypeEnum.GET_IMSI.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getIccidSendData() {

        // Plaintext zero-payload ICCID query in the same 20-byte layout.
        byte[] emptyBs = new byte[17];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_ICCID.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytesOne, OperationTypeEnum.GET_ICCID.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getLogSumSendData() {//查询log总数

        // Same zero-payload layout as the plaintext queries, but this frame is passed through
        // encrypt.
        byte[] emptyBs = new byte[17];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_LOG_SUM.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytesOne), OperationTypeEnum.GET_LOG_SUM.getType()));
        return list;
    }

    /**
     * 查询授权
     */
    @Override
    public List<SingleDataInfo> getAuthSendData(UnlockTypeEnum unlockTypeEnum) {
        // Payload: unlock type, a record index fixed at 1, then 15 zero bytes, giving 1+1+1+1+15+1
        // = 20 bytes. The frame is encrypted.
        byte[] unlockTypeTypeBytes = {unlockTypeEnum.getType().byteValue()};
        byte[] indexBytes = {(byte) 1};
        byte[] emptyBs = new byte[15];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_AUTH.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, unlockTypeTypeBytes);
        bytesOne = ByteUtils.bytesAdd(bytesOne, indexBytes);
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytesOne), OperationTypeEnum.GET_AUTH.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getLogSendData(int startIndex) {
        // The cast keeps only the low eight bits of startIndex, so 256 is sent as 0 and 300 as 44.
        // Sixteen zero bytes follow to reach 20 bytes.
        byte[] indexBytes = {(byte) startIndex};
        byte[] emptyBs = new byte[16];
        byte[] bytesOne = new byte[0];
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{I7OrderCode.GET_LOG.getCode()});
        bytesOne = ByteUtils.bytesAdd(bytesOne, indexBytes);
        bytesOne = ByteUtils.bytesAdd(bytesOne, emptyBs);
        byte checkBytesOne = ByteUtils.getXor(bytesOne);//校验位（异或）
        bytesOne = ByteUtils.bytesAdd(bytesOne, new byte[]{checkBytesOne});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(encrypt(bytesOne), OperationTypeEnum.GET_LOG.getType()));
        return list;
    }


    @Override
    public List<SingleDataInfo> confirmInitSendData() {//确定初始化
        // Not supported on this lock: no payload and support false, like setBleLockNameSendData.
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, ProgressMessageEnum.CONFIRM_INIT.getMessage());
        singleDataInfo.setSupport(false);
        return Collections.singletonList(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> setDeviceSendData(LockSettingEnum lockSettingEnum, Integer openStatus) {
        // 17-byte setting block. Bytes 0..2 hold a 24-bit mask marking the setting being changed,
        // bytes 3..14 are twelve value bytes of two nibbles each, and bytes 15 and 16 stay zero.
        byte[] settingBytes = new byte[17];
        // A read request sends an empty mask and 0xFF in all twelve value bytes.
        if (lockSettingEnum == LockSettingEnum.GET) {
            settingBytes[0] = (byte) 0;
            settingBytes[1] = (byte) 0;
            settingBytes[2] = (byte) 0;
            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 255;
            }
        } else if (lockSettingEnum == LockSettingEnum.VOLUME) {
            // The 24-character string is the mask written most significant bit first. Setting the
            // character at length minus pos minus 1 turns on bit pos counted from the low end. For
            // pos 5, the character at index 18 becomes 1, which lands in the third mask byte as
            // 0x20.
            StringBuilder sb = new StringBuilder("000000000000000000000000");
            int index = sb.length() - lockSettingEnum.getPos();
            // A volume change also flags the voice-status bit, so one frame carries both settings.
            int index2 = sb.length() - LockSettingEnum.VOICE_STATUS.getPos();
            sb.replace(index - 1, index, "1");
            sb.replace(index2 - 1, index2, "1");
            String sb2 = sb.toString();
            // Cuts the mask string into three bytes, most significant first, for bytes 0, 1 and 2.
            settingBytes[2] = ByteUtils.binaryToByte(sb2.substring(16, 24));
            settingBytes[1] = ByteUtils.binaryToByte(sb2.substring(8, 16));
            settingBytes[0] = ByteUtils.binaryToByte(sb2.substring(0, 8));

            // 34 is 0x22, so every nibble defaults to 2. Only the nibbles written below carry new
            // values.
            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 34;
            }
            // Each value byte holds two settings. An even pos puts openStatus in the low nibble
            // ("2" + status); an odd pos puts it in the high nibble (status + "2"). With
            // openStatus 1, an even pos gives 0x21 and an odd pos 0x12. openStatus must be a
            // single hex digit for the string to make one byte.
            if (lockSettingEnum.getPos() % 2 != 1) {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes("2" + openStatus)[0];
            } else {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes(openStatus + "2")[0];
            }

            // The voice-status nibble is always written as 0: an even pos gives "20", clearing the
            // low nibble, and an odd pos gives "02", clearing the high nibble. This write comes
            // after the volume write, so it wins if both settings map to the same value byte.
            int openStatus_ = LockSettingEnum.VOICE_STATUS.getPos() % 2 != 1 ? 1 : 0;
            if (openStatus_ == 0) {
                settingBytes[LockSettingEnum.VOICE_STATUS.getSettingIndex() + 3] = HexUtils.stringToBytes("02")[0];
            } else {
                settingBytes[LockSettingEnum.VOICE_STATUS.getSettingIndex() + 3] = HexUtils.stringToBytes("20")[0];
            }
        } else {
            // Any other setting gets only its own mask bit and nibble, placed by the same rules as
            // the volume branch.
            StringBuilder sb = new StringBuilder("000000000000000000000000");
            int index = sb.length() - lockSettingEnum.getPos();
            sb.replace(index - 1, index, "1");
            String sb2 = sb.toString();
            settingBytes[2] = ByteUtils.binaryToByte(sb2.substring(16, 24));
            settingBytes[1] = ByteUtils.binaryToByte(sb2.substring(8, 16));
            settingBytes[0] = ByteUtils.binaryToByte(sb2.substring(0, 8));
            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 34;
            }
            if (lockSettingEnum.getPos() % 2 != 1) {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes("2" + openStatus)[0];
            } else {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes(openStatus + "2")[0];
            }
        }

        // Frame of 1+1+17+1 = 20 bytes, encrypted, with a five-second operation timeout.
        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.LOCK_SETTING.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, settingBytes);

        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.SET_DEVICE.getMessage());
        singleDataInfo.setOperationTimeout(5 * 1000);
        list.add(singleDataInfo);
        return list;
    }

    @Override
    public List<SingleDataInfo> setDeviceCombinationSendData(LockCombinationSettingEnum lockSettingEnum, Integer openStatus) {
        // Same mask-and-nibble block as setDeviceSendData's general branch, sent under the
        // panel-setting command.
        byte[] settingBytes = new byte[17];
        if (lockSettingEnum == LockCombinationSettingEnum.GET) {
            settingBytes[0] = (byte) 0;
            settingBytes[1] = (byte) 0;
            settingBytes[2] = (byte) 0;
            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 255;
            }
        } else {
            StringBuilder sb = new StringBuilder("000000000000000000000000");
            int index = sb.length() - lockSettingEnum.getPos();
            sb.replace(index - 1, index, "1");
            String sb2 = sb.toString();
            settingBytes[2] = ByteUtils.binaryToByte(sb2.substring(16, 24));
            settingBytes[1] = ByteUtils.binaryToByte(sb2.substring(8, 16));
            settingBytes[0] = ByteUtils.binaryToByte(sb2.substring(0, 8));

            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 34;
            }

            if (lockSettingEnum.getPos() % 2 != 1) {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes("2" + openStatus)[0];
            } else {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes(openStatus + "2")[0];
            }
        }

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.PANEL_SETTING.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, settingBytes);

        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        // Logs the plaintext frame before it is encrypted.
        LogUtils.d(HexUtils.bytesToString(bytes));

        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.SET_LOCK_COMBINATION.getMessage());
        singleDataInfo.setOperationTimeout(5 * 1000);
        list.add(singleDataInfo);
        return list;
    }

    @Override
    public List<SingleDataInfo> setSpyholeInfoSendData(SetSpyholeInfoParams setSpyholeInfoParams, boolean isDistributionNetWork) {
        // Emits frames in a fixed order: WiFi name, WiFi password, product key, product secret,
        // device name, device secret. Null or empty fields are skipped, and the network-open frame
        // with a 60-second timeout comes last when requested.
        List<SingleDataInfo> singleDataInfoList = new ArrayList<>();

        if (StringUtils.isNotEmpty(setSpyholeInfoParams.getWifiName())) {
            singleDataInfoList.addAll(setSpyholeInfoSendData(setSpyholeInfoParams.getWifiName(), SpyholeSettingEnum.WIFI_NAME));
        }
        if (StringUtils.isNotEmpty(setSpyholeInfoParams.getWifiPassword())) {
            singleDataInfoList.addAll(setSpyholeInfoSendData(setSpyholeInfoParams.getWifiPassword(), SpyholeSettingEnum.WIFI_PASSWORD));
        }
        if (StringUtils.isNotEmpty(setSpyholeInfoParams.getProductKey())) {
            singleDataInfoList.addAll(setSpyholeInfoSendData(setSpyholeInfoParams.getProductKey(), SpyholeSettingEnum.PRODUCT_KEY));
        }
        if (StringUtils.isNotEmpty(setSpyholeInfoParams.getProductSecret())) {
            singleDataInfoList.addAll(setSpyholeInfoSendData(setSpyholeInfoParams.getProductSecret(), SpyholeSettingEnum.PRODUCT_SECRET));
        }
        if (StringUtils.isNotEmpty(setSpyholeInfoParams.getDeviceName())) {
            singleDataInfoList.addAll(setSpyholeInfoSendData(setSpyholeInfoParams.getDeviceName(), SpyholeSettingEnum.DEVICE_NAME));
        }
        if (StringUtils.isNotEmpty(setSpyholeInfoParams.getDeviceSecret())) {
            singleDataInfoList.addAll(setSpyholeInfoSendData(setSpyholeInfoParams.getDeviceSecret(), SpyholeSettingEnum.DEVICE_SECRET));
        }

        if (isDistributionNetWork) {
            singleDataInfoList.addAll(openDistributionNetworkSendData(60 * 1000));
        }

        return singleDataInfoList;
    }


    private List<SingleDataInfo> setSpyholeInfoSendData(String value, SpyholeSettingEnum spyholeSettingEnum) {
        // Spreads one UTF-8 string over as many frames as needed. The hex form has two characters
        // per byte; the first frame takes 28 characters (14 bytes) and each later frame 30
        // characters (15 bytes).
        String productKeyHex = HexUtils.bytesToString(value.getBytes(StandardCharsets.UTF_8));
        if (productKeyHex.length() % 2 == 1) {
            productKeyHex = productKeyHex + "0";
        }
        List<String> list = new ArrayList<>();
        List<SingleDataInfo> singleDataInfoList = new ArrayList<>();

        // Example: a 20-byte value gives 40 hex characters, split into 28 and 12, so two frames
        // carry 14 and 6 bytes.
        if (productKeyHex.length() > 28) {
            list.add(productKeyHex.substring(0, 28));
            list.addAll(SubStringUtils.getStrList(productKeyHex.substring(28), 30));
        } else {
            list.add(productKeyHex);
        }
        for (int i = 0; i < list.size(); i++) {
            byte[] settingBytes = new byte[17];
            // Byte 0 names the field. Byte 1 counts the frames still to follow and reaches 0 on
            // the last, so the example frames carry 1 and then 0.
            settingBytes[0] = spyholeSettingEnum.getType().byteValue();

            String s = list.get(i);
            settingBytes[1] = (byte) (list.size() - 1 - i);

            byte[] values = HexUtils.stringToBytes(s);

            if (i == 0) {
                // Only the first frame states the total byte length, 20 in the example, so its
                // data starts at byte 3 and 14 bytes fill bytes 3..16. Later frames start at byte
                // 2, where 15 bytes fill bytes 2..16. A length over 255 keeps only its low eight
                // bits.
                settingBytes[2] = (byte) (productKeyHex.length() / 2);
                System.arraycopy(values, 0, settingBytes, 3, values.length);
            } else {
                System.arraycopy(values, 0, settingBytes, 2, values.length);
            }

            byte[] bytes = new byte[0];
            bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
            bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SET_SPYHOLE_INFO.getCode()});
            bytes = ByteUtils.bytesAdd(bytes, settingBytes);

            byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
            bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

            SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.SET_SPYHOLE_INFO.getMessage());
            // Every WiFi password frame may wait up to 60 seconds; frames for other fields keep
            // the default timeout.
            if (spyholeSettingEnum == SpyholeSettingEnum.WIFI_PASSWORD) {
                singleDataInfo.setOperationTimeout(60 * 1000);
            }
            singleDataInfoList.add(singleDataInfo);
        }

        return singleDataInfoList;
    }

    @Override
    public List<SingleDataInfo> openDistributionNetworkSendData(int timeout) {
        // Zero payload under the network-open command; the caller's timeout limits how long the
        // operation may take.
        byte[] optionBytes = new byte[17];

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.OPEN_DISTRIBUTION_NETWORK.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, optionBytes);

        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.OPEN_DISTRIBUTION_NETWORK.getMessage());
        singleDataInfo.setOperationTimeout(timeout);
        list.add(singleDataInfo);
        return list;
    }

    @Override
    public List<SingleDataInfo> callbackDistributionNetworkResult(byte byteResult) {
        // Reuses the network-open command with the result byte first in the payload. It is marked
        // as expecting no reply, so the sender does not wait after it.
        byte[] optionBytes = new byte[17];
        optionBytes[0] = byteResult;

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.OPEN_DISTRIBUTION_NETWORK.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, optionBytes);

        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.OPEN_DISTRIBUTION_NETWORK.getMessage());
        singleDataInfo.setHasCallback(false);
        list.add(singleDataInfo);
        return list;
    }

    @Override
    public List<SingleDataInfo> getSpyholeNameSendData() {//查询猫眼名称
        // Plaintext zero-payload query for the spyhole name, labelled with its operation type.
        byte[] nameBytes = new byte[17];

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.GET_SPYHOLE_NAME.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, nameBytes);

        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(bytes, OperationTypeEnum.GET_SPYHOLE_NAME.getType());
        list.add(singleDataInfo);
        return list;
    }

    //查询功能列表
    @Override
    public List<SingleDataInfo> getDeviceFunList() {
        // Zero payload, 20 bytes, sent in plaintext.
        byte[] emptyBs = new byte[17];

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.GET_DEVICE_FUN_LIST.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, emptyBs);
        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});

        List<SingleDataInfo> list = new ArrayList<>();
        list.add(new SingleDataInfo(bytes, ProgressMessageEnum.GET_DEVICE_FUN_LIST.getMessage()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getModuleVersionSendData(DeviceModuleTypeEnum deviceModuleTypeEnum) {
        // Built directly as a 20-byte array, with the module type in byte 2 and the rest zero. The
        // XOR covers the whole array while byte 19 is still 0, so it equals the XOR of bytes
        // 0..18. Sent in plaintext.
        byte[] bytes = new byte[20];
        bytes[0] = I7OrderCode.SEND_START_ORDER.getCode();
        bytes[1] = I7OrderCode.GET_MODULE_VERSION.getCode();
        bytes[2] = deviceModuleTypeEnum.getType();
        bytes[19] = ByteUtils.getXor(bytes);//校验位（异或）

        return Collections.singletonList(new SingleDataInfo(bytes, ProgressMessageEnum.GET_MODULE_VERSION.getMessage()));
    }


    @Override
    public List<SingleDataInfo> deviceFunValueSendData(DeviceFunValueOperationEnum deviceFunValueOperationEnum,
                                                       DeviceFunValueTypeEnum deviceFunValueTypeEnum,
                                                       Integer typeValue) {

        // 20-byte frame built in place: byte 2 is the operation, byte 3 a mask with one bit per
        // value type, the value sits at index type + 5, and the check goes in byte 19.
        byte[] settingBytes = new byte[20];
        settingBytes[0] = I7OrderCode.SEND_START_ORDER.getCode();
        settingBytes[1] = I7OrderCode.DEVICE_FUN_VALUE.getCode();
        settingBytes[2] = deviceFunValueOperationEnum.getType().byteValue();

        // 人脸抓拍防抖时间 / 触摸长按时间 按两倍值发送
        Integer value = typeValue;
        // Example: a debounce time of 3 is sent as 6. byteValue keeps only the low eight bits, so
        // doubled results above 255 wrap.
        if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_DEBOUNCE_TIME
                || deviceFunValueTypeEnum == DeviceFunValueTypeEnum.TOUCH_LONG_CLICK_TIME) {
            value = typeValue * 2;
        }


        // The type number picks the value slot. This write runs for reads as well, so typeValue
        // must not be null even when only reading, because byteValue is called on it.
        settingBytes[deviceFunValueTypeEnum.getType() + 5] = value.byteValue();
        String operationName = null;
        // Set mask bits: 0x01 timing lock, 0x02 infrared distance, 0x04 face anti-spoofing, 0x08
        // capture threshold, 0x10 debounce time, 0x20 long-click time.
        if (deviceFunValueOperationEnum == DeviceFunValueOperationEnum.SET) {
            if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.TIMING_LOCK) {
                settingBytes[3] = ByteUtils.binaryToByte("00000001");
                operationName = ProgressMessageEnum.SET_TIMING_LOCK.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.INFRARED_DISTANCE) {
                settingBytes[3] = ByteUtils.binaryToByte("00000010");
                operationName = ProgressMessageEnum.SET_INFRARED_DISTANCE.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_ANTI_SPOOFING) {
                settingBytes[3] = ByteUtils.binaryToByte("00000100");
                operationName = ProgressMessageEnum.SET_FACE_ANTI_LOOK_BACK.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_THRESHOLD) {
                settingBytes[3] = ByteUtils.binaryToByte("00001000");
                operationName = ProgressMessageEnum.SET_FACE_WAITING_CAPTURE_THRESHOLD.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_DEBOUNCE_TIME) {
                settingBytes[3] = ByteUtils.binaryToByte("00010000");
                operationName = ProgressMessageEnum.SET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME.getMessage();
            }else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.TOUCH_LONG_CLICK_TIME) {
                settingBytes[3] = ByteUtils.binaryToByte("00100000");
                operationName = ProgressMessageEnum.SET_TOUCH_LONG_CLICK_TIME.getMessage();
            }

        } else {
            // Reads use the same bits, and ALL sets every bit. ALL is handled only in this branch,
            // so a SET with ALL leaves byte 3 at 0 and the label null.
            if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.TIMING_LOCK) {
                settingBytes[3] = ByteUtils.binaryToByte("00000001");
                operationName = ProgressMessageEnum.GET_TIMING_LOCK.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.INFRARED_DISTANCE) {
                settingBytes[3] = ByteUtils.binaryToByte("00000010");
                operationName = ProgressMessageEnum.GET_INFRARED_DISTANCE.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_ANTI_SPOOFING) {
                settingBytes[3] = ByteUtils.binaryToByte("00000100");
                operationName = ProgressMessageEnum.GET_FACE_ANTI_LOOK_BACK.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_THRESHOLD) {
                settingBytes[3] = ByteUtils.binaryToByte("00001000");
                operationName = ProgressMessageEnum.GET_FACE_WAITING_CAPTURE_THRESHOLD.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_DEBOUNCE_TIME) {
                settingBytes[3] = ByteUtils.binaryToByte("00010000");
                operationName = ProgressMessageEnum.GET_FACE_WAITING_CAPTURE_DEBOUNCE_TIME.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.TOUCH_LONG_CLICK_TIME) {
                settingBytes[3] = ByteUtils.binaryToByte("00100000");
                operationName = ProgressMessageEnum.GET_TOUCH_LONG_CLICK_TIME.getMessage();
            } else if (deviceFunValueTypeEnum == DeviceFunValueTypeEnum.ALL) {
                settingBytes[3] = ByteUtils.binaryToByte("11111111");
                operationName = ProgressMessageEnum.GET_DEVICE_FUN_VALUE.getMessage();
            }
        }
        // The check covers bytes 0..18 because byte 19 is still 0. The whole frame is then
        // encrypted.
        settingBytes[19] = ByteUtils.getXor(settingBytes);//校验位（异或）
        LogUtils.dTag("deviceFunValueSendData", "data:" + HexUtils.bytesToString(settingBytes, true));
        return Collections.singletonList(new SingleDataInfo(encrypt(settingBytes), operationName));
    }

    @Override
    public List<SingleDataInfo> setDevice2SendData(LockSetting2Enum lockSettingEnum, Integer openStatus) {
        // Same mask-and-nibble block as setDeviceSendData's general branch, under the second
        // setting command. No timeout is set, and the plaintext is logged before encryption.
        byte[] settingBytes = new byte[17];
        if (lockSettingEnum == LockSetting2Enum.GET) {
            settingBytes[0] = (byte) 0;
            settingBytes[1] = (byte) 0;
            settingBytes[2] = (byte) 0;
            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 255;
            }
        } else {
            StringBuilder sb = new StringBuilder("000000000000000000000000");
            int index = sb.length() - lockSettingEnum.getPos();
            sb.replace(index - 1, index, "1");
            String sb2 = sb.toString();
            settingBytes[2] = ByteUtils.binaryToByte(sb2.substring(16, 24));
            settingBytes[1] = ByteUtils.binaryToByte(sb2.substring(8, 16));
            settingBytes[0] = ByteUtils.binaryToByte(sb2.substring(0, 8));
            for (int i = 0; i < 12; i++) {
                settingBytes[i + 3] = (byte) 34;
            }

            if (lockSettingEnum.getPos() % 2 != 1) {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes("2" + openStatus)[0];
            } else {
                settingBytes[lockSettingEnum.getSettingIndex() + 3] = HexUtils.stringToBytes(openStatus + "2")[0];
            }
        }

        byte[] bytes = new byte[0];
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.SEND_START_ORDER.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{I7OrderCode.LOCK_SETTING_2.getCode()});
        bytes = ByteUtils.bytesAdd(bytes, settingBytes);

        byte checkBytes = ByteUtils.getXor(bytes);//校验位（异或）
        bytes = ByteUtils.bytesAdd(bytes, new byte[]{checkBytes});
        LogUtils.d(HexUtils.bytesToString(bytes, true));
        List<SingleDataInfo> list = new ArrayList<>();
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.SET_DEVICE.getMessage());
        list.add(singleDataInfo);
        return list;
    }

    @Override
    public List<SingleDataInfo> enterOtaSendData(OtaModelNoEnum otaModelNoEnum) {
        // 20 bytes with the OTA model type in byte 2, encrypted, with a five-second timeout.
        byte[] bytes = new byte[20];
        bytes[0] = I7OrderCode.SEND_START_ORDER.getCode();
        bytes[1] = I7OrderCode.OTA_MODE.getCode();
        bytes[2] = otaModelNoEnum.getType();
        bytes[19] = ByteUtils.getXor(bytes);//校验位（异或）
        SingleDataInfo singleDataInfo = new SingleDataInfo(encrypt(bytes), ProgressMessageEnum.ENTER_OTA.getMessage());
        singleDataInfo.setOperationTimeout(5000);

        return Collections.singletonList(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> createSendOtaData(byte[] fileData) {

        // UserDataFrame splits the file into transport frames, which are sent in plaintext without
        // encrypt.
        OTAUpdateUtils.UserDataFrame userDataFrame = new OTAUpdateUtils.UserDataFrame();
        userDataFrame.setData(fileData);

        List<byte[]> frameList = userDataFrame.getFrameList();

        //各帧发送后不等待回复
        List<SingleDataInfo> singleDataInfoList = new ArrayList<>();
        // Each frame is marked hasCallback false.
        for (byte[] bytes : frameList) {
            SingleDataInfo singleDataInfo = new SingleDataInfo(bytes, OperationTypeEnum.SEND_OTA_DATA.getType());
            singleDataInfo.setHasCallback(false);
            singleDataInfoList.add(singleDataInfo);
        }

        // If the input byte at index 5 is non-zero, the last frame waits for a reply; otherwise no
        // frame does. This branch needs at least one frame, and the input needs at least six
        // bytes.
        if (fileData[5] != 0) {
            singleDataInfoList.get(singleDataInfoList.size() - 1).setHasCallback(true);
        }

        return singleDataInfoList;
    }


    @Override
    public List<SingleDataInfo> getSecondMac() {
        // Only the start and command bytes are set and the rest stay zero; the frame is encrypted.
        byte[] bytes = new byte[20];
        bytes[0] = I7OrderCode.SEND_START_ORDER.getCode();
        bytes[1] = I7OrderCode.GET_SECOND_MAC.getCode();
        bytes[19] = ByteUtils.getXor(bytes);//校验位（异或）
        return Collections.singletonList(new SingleDataInfo(encrypt(bytes), OperationTypeEnum.GET_SECOND_MAC.getType()));
    }

    /**
     * Returns null rather than an unsupported entry like setBleLockNameSendData does, so callers
     * must check for null.
     */
    @Override
    public List<SingleDataInfo> setNbServerSendData(String server) {
        return null;
    }

    /**
     * 获取当前时间的BCD码
     *
     * @return 日期
     */
    private byte[] get5TimeBcdBs() {
        // Current time, converted with both flags false and packed two digits per byte. This is
        // the stamp that signed frames send and sign.
        return AesECBUtils.StrToBCDBytes(BleLockTimeUtils.convertBleLockTime(new Date(), false, false));
    }

    /**
     * Concatenates the timestamp, the product code packed as hex, the MAC with colons removed and
     * packed as hex, and the first five nonce bytes. It then keeps the first 12 bytes of the MD5
     * digest. The nonce must give at least five bytes, or the copy throws
     * IndexOutOfBoundsException.
     */
    private byte[] signature(byte[] bytes) {
        //获取产品编号
        String productCode = bleLockInfo.getDeviceEnum().getProductCode();
        String mac = bleLockInfo.getMac();
        String blenonce = bleLockInfo.getNonce();
        byte[] productCodeBytes = HexUtils.stringToBytes(productCode);
        byte[] macBytes = HexUtils.stringToBytes(mac.replaceAll(":", ""));
        // The nonce is taken as text bytes in the platform default charset, not hex-decoded like
        // the product code and MAC.
        byte[] nonceBytes = blenonce.getBytes();
        byte[] authBytes = new byte[5];
        System.arraycopy(nonceBytes, 0, authBytes, 0, 5);

        byte[] signature = new byte[0];
        signature = ByteUtils.bytesAdd(signature, bytes);
        signature = ByteUtils.bytesAdd(signature, productCodeBytes);
        signature = ByteUtils.bytesAdd(signature, macBytes);
        signature = ByteUtils.bytesAdd(signature, authBytes);

        byte[] md5 = Md5Utils.digest(signature);
        // Twelve bytes keep signed frames at 20: five timestamp bytes plus twelve signature bytes
        // fill the 17-byte payload.
        byte[] temp = new byte[12];
        System.arraycopy(md5, 0, temp, 0, 12);
        return temp;
    }

    /**
     * Replaces bytes 2..17 with their AES-ECB encryption under the current auth key. Bytes 0 and 1
     * and the last two bytes stay as they are; for a 20-byte frame those are byte 18 and the XOR
     * check. The check therefore remains the one computed over the plaintext. The input must hold
     * at least 18 bytes.
     */
    private byte[] encrypt(byte[] bytes) {
        byte[] authKey = this.bleLockInfo.getAuthKey();
        byte[] bytes1 = new byte[16];
        // Exactly one 16-byte AES block is copied out for encryption.
        System.arraycopy(bytes, 2, bytes1, 0, 16);
        bytes1 = AesECBUtils.encrypt(bytes1, authKey);

        byte[] headBytes = new byte[]{bytes[0], bytes[1]};
        byte[] footBytes = new byte[]{bytes[bytes.length - 2], bytes[bytes.length - 1]};
        byte[] total = new byte[0];
        total = ByteUtils.bytesAdd(total, headBytes);
        total = ByteUtils.bytesAdd(total, bytes1);
        total = ByteUtils.bytesAdd(total, footBytes);
        return total;
    }

}
