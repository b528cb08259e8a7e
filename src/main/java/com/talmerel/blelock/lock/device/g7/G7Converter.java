/*
 * Builds the encrypted command frames for this lock family. Each IConverter method returns a list
 * of SingleDataInfo entries. An entry pairs a frame with a progress label or operation type, or
 * carries null data marked unsupported. Frames are assembled by createSendByte from a header, an
 * order code, a payload padded to 17 bytes and an XOR byte. encryptData then scrambles the middle
 * sixteen bytes with an AES key derived from the random key and auth key held in bleLockInfo. init
 * must run first, because it sets that shared lock state; only the CREATE_SESSION frame is built
 * without reading it.
 */
package com.talmerel.blelock.lock.device.g7;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.SingleDataInfo;
import com.talmerel.blelock.lock.device.IConverter;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.SetSpyholeInfoParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.blelock.lock.enums.OperationTypeEnum;
import com.talmerel.blelock.lock.enums.OtaModelNoEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.blelock.lock.utils.BleLockTimeUtils;
import com.talmerel.blelock.message.ProgressMessageEnum;
import com.talmerel.blelock.utils.ByteUtils;
import com.talmerel.blelock.utils.HexUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 蓝牙锁命令转换器
 */
public class G7Converter implements IConverter {

    /**
     * Lock state set by init and read by the builders for the admin code, auth key and random key.
     * Builders that read it throw NullPointerException if init has not run yet.
     */
    private BleG7LockInfo bleLockInfo;

    @Override
    public void init(BleLockInfo bleLockInfo) {
        // The cast accepts only a BleG7LockInfo; any other BleLockInfo subtype makes init throw
        // ClassCastException.
        this.bleLockInfo = (BleG7LockInfo) bleLockInfo;
        String productCode = bleLockInfo.getDeviceEnum().getProductCode();
        String mac = bleLockInfo.getMac();
    }

    @Override
    public List<SingleDataInfo> createAuthKeySendData() {
        // CREATE_SESSION goes through the payload-less createSendByte, which returns before
        // reading any key, so this frame can be built before the auth and random keys exist.
        byte[] data = createSendByte(G7OrderCode.CREATE_SESSION);
        return List.of(new SingleDataInfo(data, ProgressMessageEnum.CREATE_AUTH_KEY.getMessage()));
    }

    @Override
    public List<SingleDataInfo> getAuthKeySendData() {
        // Unlike CREATE_SESSION, this frame is encrypted with the keys currently held in
        // bleLockInfo.
        byte[] data = createSendByte(G7OrderCode.GET_SESSION_KEY);
        return List.of(new SingleDataInfo(data, ProgressMessageEnum.GET_AUTH_KEY.getMessage()));
    }

    @Override
    public List<SingleDataInfo> setBleLockNameSendData(String bleLockName) {
        // With no name given, the default uses the first seven characters of the MAC with colons
        // removed. For a colon-separated MAC that is two full octets plus one more hex digit, so
        // five characters follow the prefix, thirteen in all.
        if (Objects.isNull(bleLockName)) {
            bleLockName = "BT-HOME-" + bleLockInfo.getMac().substring(0, 7).replace(":", "").toUpperCase();
        }
        // The name bytes use the platform default charset and, like any payload, must fit in 17
        // bytes; a longer name makes createSendByte throw.
        byte[] data = createSendByte(G7OrderCode.SET_BLE_LOCK_NAME, bleLockName.getBytes());
        return List.of(new SingleDataInfo(data, ProgressMessageEnum.SET_BLE_LOCK_NAME.getMessage()));
    }

    @Override
    public List<SingleDataInfo> bindBleLockSendData() {
        // The payload is only the admin code from bleLockInfo.
        byte[] data = createSendByte(G7OrderCode.BIND_BLE_LOCK, bleLockInfo.getAdminCode());
        return List.of(new SingleDataInfo(data, ProgressMessageEnum.BIND_BLE_LOCK.getMessage()));
    }

    @Override
    public List<SingleDataInfo> addAuthSendData(AddAuthParams addAuthParams, int timeoutSecond) {

        UnlockTypeEnum unlockType = addAuthParams.getUnlockType();

        // Dispatches on the unlock type. Any type other than finger, password or card falls
        // through to a single entry with null data marked unsupported.
        switch (unlockType) {
            case FINGER:
                return addFingerSendData(addAuthParams, timeoutSecond);
            case PASSWORD:
                return addPasswordSendData(addAuthParams, timeoutSecond);
            case CARD:
                return addCardSendData(addAuthParams, timeoutSecond);
            default:
                break;
        }

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.ADD_AUTH_KEY.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    private List<SingleDataInfo> addFingerSendData(AddAuthParams addAuthParams, int timeoutSecond) {
        // The mode byte goes after the admin code: ADMIN 0x07, USER 0x08, HIJACK 0x09. Any other
        // mode, such as VISITOR, leaves 0.
        int authMode = 0;

        if (addAuthParams.getAuthMode() == AuthModeEnum.ADMIN) {
            authMode = 0x07;
        } else if (addAuthParams.getAuthMode() == AuthModeEnum.USER) {
            authMode = 0x08;
        } else if (addAuthParams.getAuthMode() == AuthModeEnum.HIJACK) {
            authMode = 0x09;
        }

        byte[] data = ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), (byte) authMode);
        byte[] sendData = createSendByte(G7OrderCode.ADD_FINGER, data);
        SingleDataInfo singleDataInfo = new SingleDataInfo(sendData, OperationTypeEnum.ADD_AUTH_KEY.getType());
        // The caller's timeout travels on the entry; this builder itself sends nothing with it.
        singleDataInfo.setOperationTimeout(timeoutSecond);
        return List.of(singleDataInfo);
    }

    private List<SingleDataInfo> addCardSendData(AddAuthParams addAuthParams, int timeoutSecond) {
        // Card modes map ADMIN to 0x0A and USER to 0x0B; every other mode leaves 0 in the mode
        // byte.
        int authMode = 0;

        if (addAuthParams.getAuthMode() == AuthModeEnum.ADMIN) {
            authMode = 0x0A;
        } else if (addAuthParams.getAuthMode() == AuthModeEnum.USER) {
            authMode = 0x0B;
        }

        byte[] data = ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), (byte) authMode);
        byte[] sendData = createSendByte(G7OrderCode.ADD_CARD, data);
        SingleDataInfo singleDataInfo = new SingleDataInfo(sendData, OperationTypeEnum.ADD_AUTH_KEY.getType());
        singleDataInfo.setOperationTimeout(timeoutSecond);
        return List.of(singleDataInfo);
    }

    private List<SingleDataInfo> addPasswordSendData(AddAuthParams addAuthParams, int timeoutSecond) {
        List<SingleDataInfo> list = new ArrayList<>();
        // The order code is chosen per mode. A mode other than USER, VISITOR or HIJACK keeps 0,
        // which is then sent as order code 0.
        int orderCode = 0;

        if (addAuthParams.getAuthMode() == AuthModeEnum.USER) {
            orderCode = G7OrderCode.addUserPwdOrderID;
        } else if (addAuthParams.getAuthMode() == AuthModeEnum.VISITOR) {
            orderCode = G7OrderCode.addGuestPwdOrderID;
            // A visitor password needs a second frame that sets its validity window. That frame is
            // added ahead of the password frame and flagged with setHasCallback(false), while the
            // password frame is flagged true.
            SingleDataInfo visitorPasswordTimeSingleDataInfo = new SingleDataInfo(
                    addVisitorPasswordTimeSendData(addAuthParams.getStartTime(), addAuthParams.getEndTime()),
                    OperationTypeEnum.ADD_AUTH_KEY.getType());
            visitorPasswordTimeSingleDataInfo.setOperationTimeout(timeoutSecond);
            visitorPasswordTimeSingleDataInfo.setHasCallback(false);
            list.add(visitorPasswordTimeSingleDataInfo);
        } else if (addAuthParams.getAuthMode() == AuthModeEnum.HIJACK) {
            orderCode = G7OrderCode.addAlarmPwdOrderID;
        }

        String password = addAuthParams.getPassword();
        int passwordLength = password.length();

        // Each character is parsed as one decimal digit into its own byte, and the unused bytes
        // stay zero. For example, "1234" gives 01 02 03 04 followed by six zeros. A non-digit
        // character makes Integer.parseInt throw NumberFormatException. More than ten characters
        // run past the array and throw ArrayIndexOutOfBoundsException.
        byte[] passwordByte = new byte[10];

        for (int i = 0; i < passwordLength; i++) {
            String passwordBit = String.valueOf(password.charAt(i));
            passwordByte[i] = (byte) Integer.parseInt(passwordBit);
        }

        // The payload is the admin code, the ten digit bytes, then the real digit count. For
        // "1234" it ends with 04. The count byte is what separates a genuine trailing 0 digit from
        // padding. Admin code plus these eleven bytes must fit in 17.
        byte[] data = ByteUtils.bytesAdd(ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), passwordByte), (byte) passwordLength);
        byte[] sendData = createSendByte((byte) orderCode, data);
        SingleDataInfo singleDataInfo = new SingleDataInfo(sendData, OperationTypeEnum.ADD_AUTH_KEY.getType());
        singleDataInfo.setOperationTimeout(timeoutSecond);
        singleDataInfo.setHasCallback(true);
        list.add(singleDataInfo);
        return list;
    }

    private byte[] addVisitorPasswordTimeSendData(Date startTime, Date endTime) {
        // The payload is the admin code followed by the start and end times, four bytes each from
        // timeStrToHexHigh, so the admin code may use at most nine bytes.
        byte[] data = bleLockInfo.getAdminCode();
        byte[] startTimeByte = timeStrToHexHigh(startTime);
        byte[] endTimeByte = timeStrToHexHigh(endTime);
        data = ByteUtils.bytesAdd(ByteUtils.bytesAdd(data, startTimeByte), endTimeByte);

        return createSendByte(G7OrderCode.setGuestPwdTimeOrderID, data);
    }

    @Override
    public List<SingleDataInfo> deleteAuthSendData(DeleteAuth deleteAuth) {
        // Both codes start at 0, so an auth type other than Finger, Card or Password sends order
        // code 0 with mode 0. Finger and card mode bytes match the add builders. Password uses
        // ADMIN 0x03, USER 0x04, HIJACK 0x05 and VISITOR 0x06.
        int authMode = 0;
        int orderCode = 0;

        if (deleteAuth.getAuthType() == AuthTypeEnum.Finger) {
            orderCode = G7OrderCode.delFPOrderID;
            if (deleteAuth.getAuthMode() == AuthModeEnum.ADMIN) {
                authMode = 0x07;
            } else if (deleteAuth.getAuthMode() == AuthModeEnum.USER) {
                authMode = 0x08;
            } else if (deleteAuth.getAuthMode() == AuthModeEnum.HIJACK) {
                authMode = 0x09;
            }
        } else if (deleteAuth.getAuthType() == AuthTypeEnum.Card) {
            orderCode = G7OrderCode.delCardOrderID;
            if (deleteAuth.getAuthMode() == AuthModeEnum.ADMIN) {
                authMode = 0x0A;
            } else if (deleteAuth.getAuthMode() == AuthModeEnum.USER) {
                authMode = 0x0B;
            }
        } else if (deleteAuth.getAuthType() == AuthTypeEnum.Password) {
            orderCode = G7OrderCode.delPwdOrderID;
            if (deleteAuth.getAuthMode() == AuthModeEnum.ADMIN) {
                authMode = 0x03;
            } else if (deleteAuth.getAuthMode() == AuthModeEnum.USER) {
                authMode = 0x04;
            } else if (deleteAuth.getAuthMode() == AuthModeEnum.HIJACK) {
                authMode = 0x05;
            } else if (deleteAuth.getAuthMode() == AuthModeEnum.VISITOR) {
                authMode = 0x06;
            }
        }

        // The id is sent as two bytes, high byte first, and bits above 16 are dropped. For
        // example, 300 is 0x012C and gives 01 2C.
        byte[] authId = new byte[]{
                (byte) ((deleteAuth.getAuthId() >> 8) & 0xFF),
                (byte) (deleteAuth.getAuthId() & 0xFF)
        };

        // The payload is the admin code, the two id bytes, then the mode byte.
        byte[] data = ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), authId);
        data = ByteUtils.bytesAdd(data, (byte) authMode);
        byte[] sendData = createSendByte((byte) orderCode, data);
        return Collections.singletonList(
                new SingleDataInfo(sendData, OperationTypeEnum.DELETE_AUTH_KEY.getType())
        );
    }

    @Override
    public List<SingleDataInfo> openLockSendData(OpenLockEnum openLockEnum) {
        // A fixed two-byte value, 0x0096 with the high byte first, follows the admin code. The
        // openLockEnum argument does not change the frame.
        byte[] openLockTime = new byte[]{
                0x00, (byte) 0x96
        };

        byte[] data = ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), openLockTime);
        byte[] sendData = createSendByte(G7OrderCode.OPEN_DOOR, data);

        return Collections.singletonList(
                new SingleDataInfo(sendData, OperationTypeEnum.OPEN_LOCK.getType())
        );
    }

    @Override
    public List<SingleDataInfo> getBatterySendData() {
        // The battery and datetime builders send the identical GET_DATETIME_AND_BATTERY frame.
        // They differ only in the label on the entry.
        byte[] sendData = createSendByte(G7OrderCode.GET_DATETIME_AND_BATTERY);

        return Collections.singletonList(
                new SingleDataInfo(sendData, ProgressMessageEnum.GET_BATTERY.getMessage())
        );
    }

    @Override
    public List<SingleDataInfo> getDatetimeSendData() {
        byte[] sendData = createSendByte(G7OrderCode.GET_DATETIME_AND_BATTERY);

        return Collections.singletonList(
                new SingleDataInfo(sendData, OperationTypeEnum.GET_DATETIME.getType())
        );
    }

    @Override
    public List<SingleDataInfo> setDatetimeSendData(Date date) {
        // The payload is the admin code followed by the bytes decoded from the hex string that
        // BleLockTimeUtils returns for the date.
        byte[] sendData = ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), HexUtils.stringToBytes(BleLockTimeUtils.convertBleLockTime(date, true, false)));
        sendData = createSendByte(G7OrderCode.SET_DATETIME, sendData);

        return Collections.singletonList(
                new SingleDataInfo(sendData, ProgressMessageEnum.SET_DATETIME.getMessage())
        );
    }

    @Override
    public List<SingleDataInfo> getBaseInfoSendData() {
        byte[] sendData = createSendByte(G7OrderCode.GET_BASE_INFO);

        return Collections.singletonList(
                new SingleDataInfo(sendData, ProgressMessageEnum.GET_BASE_INFO.getMessage())
        );
    }

    @Override
    public List<SingleDataInfo> resetLockSendData() {
        // Unsupported operations return one entry with null data and setSupport(false) instead of
        // a frame, so callers still get a one-element list.
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.RESET_LOCK.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getImeiSendData() {
        byte[] sendData = createSendByte(G7OrderCode.GET_IMEI);

        return Collections.singletonList(
                new SingleDataInfo(sendData, OperationTypeEnum.GET_IMEI.getType())
        );
    }

    @Override
    public List<SingleDataInfo> getImsiSendData() {
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.GET_IMSI.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getIccidSendData() {
        List<SingleDataInfo> list = new ArrayList<>();
        // The ICCID is requested in two frames, with selector byte 0x01 then 0x02, and they are
        // returned in that order.
        byte[] sendData = createSendByte(G7OrderCode.GET_ICCID, new byte[]{0x01});
        list.add(new SingleDataInfo(sendData, OperationTypeEnum.GET_ICCID.getType()));
        sendData = createSendByte(G7OrderCode.GET_ICCID, new byte[]{0x02});
        list.add(new SingleDataInfo(sendData, OperationTypeEnum.GET_ICCID.getType()));
        return list;
    }

    @Override
    public List<SingleDataInfo> getLogSumSendData() {
        // The admin code is the whole payload.
        byte[] sendData = bleLockInfo.getAdminCode();
        sendData = createSendByte(G7OrderCode.GET_LOG_SUM, sendData);

        return Collections.singletonList(
                new SingleDataInfo(sendData, OperationTypeEnum.GET_LOG_SUM.getType())
        );
    }

    @Override
    public List<SingleDataInfo> getAuthSendData(UnlockTypeEnum unlockType) {
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.GET_AUTH.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getLogSendData(int num) {
        // Only the low 8 bits of num are sent. For example, 300 becomes 0x2C (44) and 256 becomes
        // 0.
        byte[] sendData = ByteUtils.bytesAdd(bleLockInfo.getAdminCode(), (byte) num);
        sendData = createSendByte(G7OrderCode.GET_LOG, sendData);

        return Collections.singletonList(
                new SingleDataInfo(sendData, OperationTypeEnum.GET_LOG.getType())
        );
    }


    @Override
    public List<SingleDataInfo> setNbServerSendData(String serverIp) {
        // The server string is split after ten characters: the first part goes in frame 0x01 and
        // the rest in frame 0x02. A string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException. The rest must fit in 16 bytes beside the type byte.
        String serverIp1 = serverIp.substring(0, 10);
        String serverIp2 = serverIp.substring(10);
        List<SingleDataInfo> singleDataInfos = new ArrayList<>();
        byte[] sendData1 = getNbServerSendData((byte) 0x01, serverIp1);
        singleDataInfos.add(new SingleDataInfo(sendData1, OperationTypeEnum.SET_NB_SERVER.getType()));
        byte[] sendData2 = getNbServerSendData((byte) 0x02, serverIp2);
        singleDataInfos.add(new SingleDataInfo(sendData2, OperationTypeEnum.SET_NB_SERVER.getType()));
        return singleDataInfos;
    }

    private byte[] getNbServerSendData(byte type, String serverIp) {
        // The type byte comes before the string bytes, which use the platform default charset.
        byte[] data = ByteUtils.bytesAdd(new byte[]{type}, serverIp.getBytes());
        return createSendByte(G7OrderCode.SET_NB_SERVER, data);
    }

    @Override
    public List<SingleDataInfo> confirmInitSendData() {
        // The payload is 01 01, and createSendByte pads it with fifteen zero bytes.
        byte[] sendData = createSendByte(G7OrderCode.CONFIRM_INIT, new byte[]{0x01, 0x01});

        return Collections.singletonList(
                new SingleDataInfo(sendData, ProgressMessageEnum.CONFIRM_INIT.getMessage())
        );
    }


    @Override
    public List<SingleDataInfo> setDeviceSendData(LockSettingEnum type, Integer state) {

        // The setting type and state are ignored; only the SET_DEVICE label is returned on an
        // unsupported entry.
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, ProgressMessageEnum.SET_DEVICE.getMessage());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> setDeviceCombinationSendData(LockCombinationSettingEnum type, Integer state) {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.SET_LOCK_COMBINATION.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> setSpyholeInfoSendData(SetSpyholeInfoParams setSpyholeInfoParam, boolean fromDistribution) {
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.SET_SPYHOLE_INFO.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> openDistributionNetworkSendData(int time) {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.OPEN_DISTRIBUTION_NETWORK.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> callbackDistributionNetworkResult(byte groupId) {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.OPEN_DISTRIBUTION_NETWORK.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getSpyholeNameSendData() {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.GET_SPYHOLE_NAME.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getDeviceFunList() {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, ProgressMessageEnum.GET_DEVICE_FUN_LIST.getMessage());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getModuleVersionSendData(DeviceModuleTypeEnum deviceModuleType) {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, ProgressMessageEnum.GET_MODULE_VERSION.getMessage());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> deviceFunValueSendData(DeviceFunValueOperationEnum operationType, DeviceFunValueTypeEnum setValueType, Integer value) {
        // This only chooses a label; no frame is built. SET with TIMING_LOCK gives
        // SET_TIMING_LOCK, and SET with any other value type gives SET_INFRARED_DISTANCE. Any
        // non-SET operation picks the matching GET label in the same way.
        String progressMessage = "";
        if (operationType == DeviceFunValueOperationEnum.SET) {
            if (setValueType == DeviceFunValueTypeEnum.TIMING_LOCK) {
                progressMessage = ProgressMessageEnum.SET_TIMING_LOCK.getMessage();
            } else {
                progressMessage = ProgressMessageEnum.SET_INFRARED_DISTANCE.getMessage();
            }
        } else {
            if (setValueType == DeviceFunValueTypeEnum.TIMING_LOCK) {
                progressMessage = ProgressMessageEnum.GET_TIMING_LOCK.getMessage();
            } else {
                progressMessage = ProgressMessageEnum.GET_INFRARED_DISTANCE.getMessage();
            }
        }

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, progressMessage);
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> setDevice2SendData(LockSetting2Enum type, Integer state) {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, ProgressMessageEnum.SET_DEVICE.getMessage());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> enterOtaSendData(OtaModelNoEnum modelNoOtaType) {

        // OTA entry is reported as unsupported, and the model type argument is not read.
        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.ENTER_OTA.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> createSendOtaData(byte[] data) {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.ENTER_OTA.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    @Override
    public List<SingleDataInfo> getSecondMac() {

        SingleDataInfo singleDataInfo = new SingleDataInfo(null, OperationTypeEnum.ENTER_OTA.getType());
        singleDataInfo.setSupport(false);
        return List.of(singleDataInfo);
    }

    /**
     * 创建要发送的数据(需加密和拼接包头包尾)
     *
     * @param type 命令类型
     * @param data 命令数据
     * @return 待发送的数据
     */
    private byte[] createSendByte(byte type, byte[] data) {
        byte[] allData = new byte[]{};

        // 包头
        allData = ByteUtils.bytesAdd(allData, G7OrderCode.send_start_order_byte);
        // encryptData leaves bytes 0 and 1 of the frame in clear and encrypts the sixteen bytes
        // after them, so the header and type must come first.
        allData = ByteUtils.bytesAdd(allData, type);

        // 命令数据内容
        byte[] netData = new byte[17 - data.length];
        // The payload is padded with zeros to exactly 17 bytes; a 9-byte payload, for example,
        // gets 8 zeros. A payload over 17 bytes makes the array size negative, and
        // NegativeArraySizeException is thrown.
        data = ByteUtils.bytesAdd(data, netData);
        allData = ByteUtils.bytesAdd(allData, data);

        // 异或值
        byte xor = ByteUtils.getXor(data);
        allData = ByteUtils.bytesAdd(allData, xor);

        // encryptData reads randomKey[0..3] and authKey[0..7], so both keys must hold at least
        // that many bytes.
        byte[] authKey = bleLockInfo.getAuthKey();

        // 待加密数据
        return encryptData(bleLockInfo.getRandomKey(), authKey, allData);
    }

    private byte[] createSendByte(byte type) {
        byte[] allData = new byte[]{};

        // 包头
        allData = ByteUtils.bytesAdd(allData, G7OrderCode.send_start_order_byte);
        // The body is 18 zero bytes with no XOR byte. That adds the same 18 bytes after the type
        // as a padded payload plus its XOR byte does.
        allData = ByteUtils.bytesAdd(allData, type);

        // 命令数据内容
        allData = ByteUtils.bytesAdd(allData, new byte[18]);


        // The session-creation frame is returned as plain framing, so it does not need the auth or
        // random key.
        if (type == G7OrderCode.CREATE_SESSION) {
            return allData;
        }

        byte[] authKey = bleLockInfo.getAuthKey();

        // 待加密数据
        return encryptData(bleLockInfo.getRandomKey(), authKey, allData);
    }

    /**
     * 由随机密钥和授权密钥派生 AES 密钥与向量, 加密数据包中间16字节, 保留包头2字节和包尾2字节
     */
    private byte[] encryptData(byte[] randomKey, byte[] authKey, byte[] binDatas) {
        // The 12-byte constant is split into four groups of three, and each group is followed by
        // the wrapped byte sum of its three bytes, giving 16 bytes. addNum shifts each later group
        // one place: for i=3, addNum=1, bytes 3, 4 and 5 land at 4, 5 and 6, and their sum at 7.
        String constant = "BLE-LOCK-000";
        byte[] b = constant.getBytes();
        byte[] constantKey = new byte[constant.length() + constant.length() / 3];

        int addNum = 0;
        for (int i = 0; i < b.length; i += 3) {
            constantKey[i + addNum] = b[i];
            constantKey[i + 1 + addNum] = b[i + 1];
            constantKey[i + 2 + addNum] = b[i + 2];
            constantKey[i + 3 + addNum] = (byte) (b[i] + b[i + 1] + b[i + 2]);
            addNum++;
        }

        // Each of the 16 positions mixes a constant-key byte with one random-key byte.
        // randomKey[0] and [2] use wrapped addition, and [1] and [3] use XOR. All 16 positions are
        // assigned.
        byte[] newRandomKey = new byte[16];
        newRandomKey[2] = (byte) (constantKey[2] + randomKey[0]);
        newRandomKey[3] = (byte) (constantKey[3] + randomKey[0]);
        newRandomKey[10] = (byte) (constantKey[10] + randomKey[0]);
        newRandomKey[15] = (byte) (constantKey[15] + randomKey[0]);

        newRandomKey[0] = (byte) (constantKey[0] ^ randomKey[1]);
        newRandomKey[5] = (byte) (constantKey[5] ^ randomKey[1]);
        newRandomKey[6] = (byte) (constantKey[6] ^ randomKey[1]);
        newRandomKey[9] = (byte) (constantKey[9] ^ randomKey[1]);
        newRandomKey[12] = (byte) (constantKey[12] ^ randomKey[1]);

        newRandomKey[7] = (byte) (constantKey[7] + randomKey[2]);
        newRandomKey[8] = (byte) (constantKey[8] + randomKey[2]);
        newRandomKey[11] = (byte) (constantKey[11] + randomKey[2]);
        newRandomKey[14] = (byte) (constantKey[14] + randomKey[2]);

        newRandomKey[1] = (byte) (constantKey[1] ^ randomKey[3]);
        newRandomKey[4] = (byte) (constantKey[4] ^ randomKey[3]);
        newRandomKey[13] = (byte) (constantKey[13] ^ randomKey[3]);

        // The AES key combines each newRandomKey position with one of authKey[0..7] by XOR or
        // wrapped addition. All 16 positions are set, giving a 128-bit key.
        byte[] dataPassword = new byte[16];
        dataPassword[9] = (byte) (authKey[0] ^ newRandomKey[9]);
        dataPassword[12] = (byte) (authKey[0] ^ newRandomKey[12]);
        dataPassword[14] = (byte) (authKey[0] ^ newRandomKey[14]);

        dataPassword[0] = (byte) (authKey[1] + newRandomKey[0]);

        dataPassword[6] = (byte) (authKey[2] + newRandomKey[6]);
        dataPassword[15] = (byte) (authKey[2] + newRandomKey[15]);

        dataPassword[4] = (byte) (authKey[3] ^ newRandomKey[4]);
        dataPassword[10] = (byte) (authKey[3] ^ newRandomKey[10]);

        dataPassword[5] = (byte) (authKey[4] ^ newRandomKey[5]);

        dataPassword[1] = (byte) (authKey[5] ^ newRandomKey[1]);
        dataPassword[7] = (byte) (authKey[5] ^ newRandomKey[7]);
        dataPassword[13] = (byte) (authKey[5] ^ newRandomKey[13]);


        dataPassword[11] = (byte) (authKey[6] + newRandomKey[11]);

        dataPassword[2] = (byte) (authKey[7] + newRandomKey[2]);
        dataPassword[3] = (byte) (authKey[7] + newRandomKey[3]);
        dataPassword[8] = (byte) (authKey[7] + newRandomKey[8]);

        // The IV is built from the key's two halves: first half XOR second half gives 8 bytes, and
        // bytewise wrapped sums give 8 more. For example, bytes 0x10 and 0xF0 give 0xE0 and 0x00.
        byte[] key1 = new byte[8];
        System.arraycopy(dataPassword, 0, key1, 0, key1.length);
        byte[] key2 = new byte[8];
        System.arraycopy(dataPassword, key1.length, key2, 0, key2.length);
        byte[] ivKey = new byte[8];
        for (int i = 0; i < key1.length; i++) {
            ivKey[i] = (byte) (key1[i] ^ key2[i]);
        }
        byte[] addKey = new byte[8];
        for (int i = 0; i < key1.length; i++) {
            addKey[i] = (byte) (key1[i] + key2[i]);
        }

        byte[] keybyte = ByteUtils.bytesAdd(ivKey, addKey);

        // Only frame bytes 2 to 17 are encrypted; a frame shorter than 18 bytes makes arraycopy
        // throw.
        byte[] bCtrlPacket = new byte[16];
        System.arraycopy(binDatas, 2, bCtrlPacket, 0, bCtrlPacket.length);

        IvParameterSpec zeroIv = new IvParameterSpec(keybyte);
        SecretKeySpec keySpec = new SecretKeySpec(dataPassword, "AES");

        byte[] encryptedData = new byte[]{};
        try {
            // PKCS5 padding on a full 16-byte block appends a whole padding block, so doFinal
            // returns 32 bytes. Only the first 16 are read below.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, zeroIv);
            encryptedData = cipher.doFinal(bCtrlPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first cipher block is masked again, byte by byte, with authKey bytes using XOR or
        // wrapped addition. All 16 positions are set.
        byte[] encryptedOriginData = new byte[16];
        encryptedOriginData[2] = (byte) (authKey[0] ^ encryptedData[2]);
        encryptedOriginData[6] = (byte) (authKey[0] ^ encryptedData[6]);
        encryptedOriginData[10] = (byte) (authKey[0] ^ encryptedData[10]);

        encryptedOriginData[1] = (byte) (authKey[1] + encryptedData[1]);
        encryptedOriginData[9] = (byte) (authKey[1] + encryptedData[9]);

        encryptedOriginData[7] = (byte) (authKey[2] + encryptedData[7]);
        encryptedOriginData[13] = (byte) (authKey[2] + encryptedData[13]);

        encryptedOriginData[4] = (byte) (authKey[3] ^ encryptedData[4]);
        encryptedOriginData[5] = (byte) (authKey[4] ^ encryptedData[5]);

        encryptedOriginData[14] = (byte) (authKey[5] ^ encryptedData[14]);


        encryptedOriginData[0] = (byte) (authKey[6] + encryptedData[0]);
        encryptedOriginData[3] = (byte) (authKey[6] + encryptedData[3]);
        encryptedOriginData[11] = (byte) (authKey[6] + encryptedData[11]);
        encryptedOriginData[15] = (byte) (authKey[6] + encryptedData[15]);

        encryptedOriginData[8] = (byte) (authKey[7] + encryptedData[8]);
        encryptedOriginData[12] = (byte) (authKey[7] + encryptedData[12]);

        // A second mask with randomKey[0..3] follows, and its 16 bytes become the frame's middle
        // section.
        byte[] encryptedOriginDataSec = new byte[16];
        encryptedOriginDataSec[1] = (byte) (randomKey[0] + encryptedOriginData[1]);
        encryptedOriginDataSec[4] = (byte) (randomKey[0] + encryptedOriginData[4]);
        encryptedOriginDataSec[7] = (byte) (randomKey[0] + encryptedOriginData[7]);
        encryptedOriginDataSec[14] = (byte) (randomKey[0] + encryptedOriginData[14]);
        encryptedOriginDataSec[15] = (byte) (randomKey[0] + encryptedOriginData[15]);

        encryptedOriginDataSec[0] = (byte) (randomKey[1] + encryptedOriginData[0]);
        encryptedOriginDataSec[2] = (byte) (randomKey[1] + encryptedOriginData[2]);
        encryptedOriginDataSec[3] = (byte) (randomKey[1] + encryptedOriginData[3]);
        encryptedOriginDataSec[9] = (byte) (randomKey[1] + encryptedOriginData[9]);
        encryptedOriginDataSec[13] = (byte) (randomKey[1] + encryptedOriginData[13]);

        encryptedOriginDataSec[5] = (byte) (randomKey[2] ^ encryptedOriginData[5]);
        encryptedOriginDataSec[11] = (byte) (randomKey[2] ^ encryptedOriginData[11]);
        encryptedOriginDataSec[12] = (byte) (randomKey[2] ^ encryptedOriginData[12]);

        encryptedOriginDataSec[6] = (byte) (randomKey[3] ^ encryptedOriginData[6]);
        encryptedOriginDataSec[8] = (byte) (randomKey[3] ^ encryptedOriginData[8]);
        encryptedOriginDataSec[10] = (byte) (randomKey[3] ^ encryptedOriginData[10]);

        // The first two and last two bytes of the input stay in clear around the 16 masked bytes,
        // so the result is always 20 bytes long.
        byte[] bytesFirst = new byte[]{binDatas[0], binDatas[1]};
        byte[] bytesLast = new byte[]{binDatas[binDatas.length - 2], binDatas[binDatas.length - 1]};

        byte[] newBinDatas1 = ByteUtils.bytesAdd(bytesFirst, encryptedOriginDataSec);

        // 重新拼接字节数组
        return ByteUtils.bytesAdd(newBinDatas1, bytesLast);
    }


    /**
     * 时间转4位字节数组(低位在前)
     *
     * @param date 时间
     * @return 4位字节数组
     */
    private byte[] timeStrToHexHigh(Date date) {
        // 转换为时间戳(东八区时间戳)
        Calendar calendar = Calendar.getInstance();
        // Adding eight hours before taking epoch seconds shifts the count by 28800 seconds. For
        // example, the instant at epoch 0 yields 28800.
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, 8);
        // Dividing by 1000 gives whole seconds; the upper four bytes of that long are then
        // dropped.
        byte[] timeStampByte = ByteUtils.longToByteArray(calendar.getTime().getTime() / 1000);

        byte[] timeByte = new byte[4];

        // The last four bytes of the array from longToByteArray are copied in reverse. The
        // documented low-byte-first layout holds when that array is big-endian, where 0x12345678
        // becomes 78 56 34 12.
        for (int i = 0; i < timeByte.length; i++) {
            timeByte[i] = timeStampByte[timeStampByte.length - 1 - i];
        }

        return timeByte;
    }
}
