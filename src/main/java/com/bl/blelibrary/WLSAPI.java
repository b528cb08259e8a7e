/*
 * Static entry point for a BLE lock SDK that sends commands to the lock and turns its replies into
 * listener callbacks. init stores the Application and a LocalBroadcastManager, and every sender
 * and listener method checks that manager before doing anything. Outgoing commands are built as
 * order objects encoded by CMDUtils.exchangeInfo, or as hex strings and raw bytes, and then handed
 * to BLEService.sendCmd. Replies come back as local broadcasts: addWLSCmdListener registers a data
 * receiver, which feeds setIBLEResponseListener, and a connection-state receiver for each
 * Activity. The device type from GlobalParameterUtils decides how each frame is decrypted and
 * which command format is used, and token, version and power are written back there.
 */
package com.bl.blelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bl.blelibrary.inter.IBLEResponseListener;
import com.bl.blelibrary.mode.BaseTxOrder;
import com.bl.blelibrary.mode.ClearDoorCardTxOrder;
import com.bl.blelibrary.mode.DeleteCardByIdTxOrder;
import com.bl.blelibrary.mode.GetLockStatusTxOrder;
import com.bl.blelibrary.mode.GetTokenTxOrder;
import com.bl.blelibrary.mode.OpenLockTxOrder;
import com.bl.blelibrary.mode.ResetLockTxOrder;
import com.bl.blelibrary.mode.SelectCardListTxOrder;
import com.bl.blelibrary.mode.SelectCardRecordOrder;
import com.bl.blelibrary.mode.SetTimeTxOrder;
import com.bl.blelibrary.mode.ShangHaiTxOrder;
import com.bl.blelibrary.mode.WriteCardModeTxOrder;
import com.bl.blelibrary.utils.CMDUtils;
import com.bl.blelibrary.utils.ConvertUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.bl.blelibrary.utils.Logger;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * API 对外接口
 */
public class WLSAPI {

    /**
     * debug模式,用于显示发送的指令和蓝牙反馈的指令
     */
    public static boolean isShowLog = false;

    private static String lastBleCmd;

    /**
     * Data receivers keyed by the Activity that registered them, so removeWLSCmdListener and
     * clearWLSCmdListener can find the exact instance to unregister.
     */
    private static Map<Activity, BroadcastReceiver> broadcastReceiverMap_cmd = new HashMap<>();

    /**
     * Connection-state receivers, always filled with the same key in the same call as
     * broadcastReceiverMap_cmd, so both maps hold the same Activities.
     */
    private static Map<Activity, BroadcastReceiver> broadcastReceiverMap_bleStare = new HashMap<>();

    /**
     * Filled by init from the application's package name; it stays empty until init runs.
     */
    public static String packageName = "";

    /**
     * 读取开门记录数量
     */
    public static final String CMD_READ_OPEN_LOG_V2 = "FC13";

    /**
     * 读取开门记录详情
     */
    private static final String CMD_READ_OPEN_LOG_INFO_V2 = "FC14";

    /**
     * 左开门方向
     */
    public static final int DIRECTION_LEFT = 0;

    /**
     * 右开门方向
     */
    public static final int DIRECTION_RIGHT = 1;

    /**
     * 应用上下文,全局使用
     */
    private static Application application;

    /**
     * 本地广播管理器
     */
    private static LocalBroadcastManager localBroadcastManager;

    /**
     * Token
     */
    private static final String CMD_BRACELET_TOKEN = "70";

    /**
     * 读取锁的状态
     */
    private static final String CMD_BRACELET_GET_LOCK_STATUS = "7A";

    /**
     * 开锁
     */
    private static final String CMD_BRACELET_UNLOCK = "79";

    /**
     * 设置锁属性
     */
    private static final String CMD_BRACELET_SET_DEVICE = "7B";

    /**
     * 获取锁配置
     */
    private static final String CMD_BRACELET_GET_DEVICE = "7C";

    /**
     * 获取 Version
     */
    private static final String CMD_BRACELET_GET_VERSION = "7D";

    /**
     * 获取卡信息
     */
    private static final String CMD_BRACELET_GET_CARD_INFO = "7E";

    /**
     * 写卡准备
     */
    private static final String CMD_BRACELET_WRITE_CARD_INFO = "7F";

    /**
     * 写卡
     */
    private static final String CMD_BRACELET_WRITE_CARD_DATA = "80";

    /**
     * 读取历史开门记录数量
     */
    private static final String CMD_READ_LOG_SIZE = "72";

    /**
     * 读取历史开门记录
     */
    private static final String CMD_READ_LOG = "84";

    /**
     * Token
     */
    private static final String CMD_TOKEN = "0602";

    /**
     * 读取电量
     */
    private static final String CMD_GET_POWER = "0202";

    /**
     * 时间同步
     */
    private static final String CMD_SET_TIME = "0102";

    /**
     * lock_status
     */
    private static final String CMD_GET_LOCK_STATUS = "050F";

    /**
     * 日志信息反馈
     */
    private static final String CMD_LOG_INFO_RESULT = "080E";

    /**
     * 上报开关门指令
     */
    private static final String CMD_SEND_INFO_RESULT = "FE04";
    /**
     * 开始上报开关门
     */
    private static final String CMD_START_AUTH_RESULT = "FE02";

    /**
     * 结束上报开关门
     */
    private static final String CMD_END_AUTH_RESULT = "FE06";

    /**
     * 删除上报开关门
     */
    private static final String CMD_DELETE_AUTH_RESULT = "FE08";


    /**
     * CMD_READ_OPEN_LOG_V2 and CMD_READ_CARD_STATUS share "FC13", and CMD_UPDATE_LOCK_DOOR_INFO
     * and CMD_SELECT_DOOR_CARD_INFO share "FC0F". Only one name of each pair is used as a switch
     * case.
     */
    private static final String CMD_KEY_RESULT = "E801";

    /**
     * 恢复出厂设置
     */
    private static final String CMD_RESET_DEVICE = "E802";


    /**
     * 读取历史开门记录指令反馈
     */
    private static final String CMD_READ_LOG_RESULT = "080C";


    /**
     * 获取设备id指令反馈
     */
    private static final String CMD_GET_DEVICE_ID = "050A";

    /**
     * 解锁指令
     */
    private static final String CMD_UNLOCK = "0502";

    /**
     * 闭锁指令
     */
    private static final String CMD_CLOSE_LOCK = "0508";

    /**
     * 修改开启密码
     */
    private static final String CMD_CHANGE_PASSWORD = "0505";

    /**
     * Reply code for an unlock result; the dispatcher reads its success flag from byte 4 and its
     * code from byte 3.
     */
    private static final String CMD_PULL_UNLOCK_RESULT = "0802";

    /**
     * 设置键盘锁的密码
     */
    private static final String CMD_SET_KEY_PASSWORD = "E402";

    /**
     * 设置WiFi名称
     */
    private static final String CMD_SET_WIFI_NAME = "1102";

    /**
     * 设置WiFi密码
     */
    private static final String CMD_SET_WIFI_PASSWORD = "1202";

    /**
     * WiFi状态
     */
    private static final String CMD_WIFI_STATUS = "1301";


    /**
     * 查询指纹
     */
    private static final String CMD_QUERY_FINGERPRINT = "F102";

    /**
     * 门锁复位再闭锁
     */
    private static final String CMD_RESET_CLOSE_LOCK = "050D";


    /**
     * 注册指纹指令
     */
    private static final String CMD_REGISTER_FINGERPRINT = "F002";

    /**
     * 指纹注册状态
     */
    private static final String CMD_REGISTER_FINGERPRINT_STATUS = "F003";

    /**
     * 指纹注册成功
     */
    private static final String CMD_REGISTER_FINGERPRINT_SUCCESS = "F004";

    /**
     * 指纹核查
     */
    private static final String CMD_FINGERPRINT_CHECK = "F304";

    /**
     * 指纹开锁确认
     */
    private static final String CMD_FINGERPRINT_UNLOCK = "F202";

    /**
     * 删除指纹
     */
    private static final String CMD_DELETE_FINGERPRINT = "F104";

    /**
     * 重置指纹
     */
    private static final String CMD_RESET_FINGERPRINT = "F402";

    /**
     * Reply codes of the simple query and set commands. The senders below use the code one lower:
     * 0109 gets its reply as 010A, 0607 as 0608 and 0609 as 060A.
     */
    private static final String CMD_QUERY_LED_MODE = "010A";

    private static final String CMD_SET_NORMAL_MODE = "060A";

    private static final String CMD_QUERY_NORMAL_MODE = "0608";

    private static final String CMD_SET_LOCK_DELAY = "E808";

    private static final String CMD_SET_MOTOR_TORQUE = "E806";

    private static final String CMD_UPDATE_LOCK_DOOR_INFO = "FC0F";

    private static final String CMD_SET_OPEN_DIRECTION = "E804";

    private static final String CMD_ADD_PASSWORD = "E102";

    private static final String CMD_ADD_PASSWORD_GROUP = "E502";

    private static final String CMD_DELETE_PASSWORD_GROUP = "E602";

    private static final String CMD_DELETE_PASSWORD = "E202";

    private static final String CMD_CLEAN_PASSWORD_GROUP = "E702";


    private static final String CMD_PAUSE_UNLOCK = "051F";

    /**
     * Same value as the literal "FC11" case in the dispatcher, which reports the reply through
     * wlsResetDevice.
     */
    private static final String CMD_CLEAR_DOOR_CARD = "FC11";

    private static final String CMD_WRITE_CARD_MODE = "FC02";

    /**
     * Same value as the literal "FC82" case in the dispatcher, which parses the card ID written
     * during write-card mode.
     */
    private static final String CMD_WRITE_CARD_RESULT = "FC82";

    public static final String CMD_READ_CARD_STATUS = "FC13";

    public static final String CMD_READ_CARD_NUMBER = "FC16";

    private static final String CMD_READ_CARD_RESULT = "FC14";

    private static final String CMD_SELECT_DOOR_CARD = "FC0E";

    private static final String CMD_DELETE_CARD_BY_ID = "FC0C";

    /**
     * The SH_ codes are one byte (two hex chars) long. They are matched only when the type is 6 or
     * 7, where cmdCode is the first byte of the frame. "7E" and "7A" also appear among the
     * bracelet codes, but only the SH_ names are case labels.
     */
    private static final String SH_LOCK_RESULT = "7E";

    private static final String SH_GET_LOCK_STATUS = "74";

    private static final String SH_ADD_FINGERPRINT = "7A";

    private static final String SH_FINGERPRINT_RESULT = "80";

    private static final String SH_RESET_FINGERPRINT = "7D";

    private static final String CMD_SELECT_DOOR_CARD_INFO = "FC0F";


    /**
     * Must run before any other method here: every guard tests localBroadcastManager, which is set
     * only here. A second call replaces all three fields.
     */
    public static void init(Application application) {
        WLSAPI.application = application;
        packageName = application.getPackageName();
        localBroadcastManager = LocalBroadcastManager.getInstance(application);
    }

    /**
     * 检测是否已经初始化,使用SDK前,必须先调用init(Application application)进行初始化;
     * @return
     */
    public static boolean isInit() {
        // Initialisation is judged only by the broadcast manager. application is assigned in the
        // same call, so the two are set together.
        if (localBroadcastManager != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置是否显示SDK日志
     * @param isDebug  true(显示日志)  false(不显示日志)
     */
    public static void setDebug(boolean isDebug) {
        // isShowLog is also public, so writing the field directly has the same effect.
        WLSAPI.isShowLog = isDebug;
    }


    /**
     * 添加数据监听
     * @param activity 当前需要监听的Activity
     * @param iBleResponse 数据监听接口
     */
    public static void addWLSCmdListener(Activity activity,  IBLEResponseListener iBleResponse) {
        // Without init, nothing is registered and the listener never receives any callback.
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // Every data broadcast goes through setIBLEResponseListener with this listener.
        // LocalBroadcastManager delivers on the main looper, so parsing and the callbacks run on
        // the main thread.
        BroadcastReceiver responseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    byte[] bytes = intent.getByteArrayExtra("com.nokelock.y.ble_data_byte");
                    setIBLEResponseListener(bytes,iBleResponse);
                }
            }
        };

        //注册广播接收器
        localBroadcastManager.registerReceiver(responseReceiver, new IntentFilter("com.nokelock.y.ble_data"));
        // The receiver is registered before it is recorded. A second add for the same Activity
        // replaces the map value.
        broadcastReceiverMap_cmd.put(activity,responseReceiver);

        // Turns the state number into callbacks: -2 means timeout, 1–6 connecting, 7 succeeded and
        // 8–11 failed. The number itself is passed on, so 4 arrives as wlsBleConnecting(4).
        BroadcastReceiver bleConnectStareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    // A missing extra reads as 0, which falls into the default branch and is
                    // ignored.
                    int index = intent.getIntExtra("com.nokelock.y.ble_connect_state",0);
                    switch (index) {
                        case -2:
                            iBleResponse.wlsCmdTimeOut();
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            iBleResponse.wlsBleConnecting(index);
                            break;
                        case 7:
                            iBleResponse.wlsBleConnectionSucceeded(index);
                            break;
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            iBleResponse.wlsBleConnectionFailed(index);
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        localBroadcastManager.registerReceiver(bleConnectStareReceiver, new IntentFilter("com.nokelock.y.ble_connect_state_change"));
        broadcastReceiverMap_bleStare.put(activity,bleConnectStareReceiver);
    }

    /**
     * 移除数据监听
     * @param activity
     */
    public static void removeWLSCmdListener(Activity activity) {
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // Both receivers are unregistered while the map entries still exist, because the lookups
        // need them. The entries are removed afterwards.
        localBroadcastManager.unregisterReceiver(broadcastReceiverMap_cmd.get(activity));
        localBroadcastManager.unregisterReceiver(broadcastReceiverMap_bleStare.get(activity));
        broadcastReceiverMap_cmd.remove(activity);
        broadcastReceiverMap_bleStare.remove(activity);
    }

    /**
     * 清空所有数据监听
     */
    public static void clearWLSCmdListener() {
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // Only unregisters inside the loop; the maps are cleared after it. Removing entries while
        // iterating keySet would throw ConcurrentModificationException. The state map is read with
        // the same key because both maps are filled together.
        for (Activity activity :  broadcastReceiverMap_cmd.keySet()) {
            localBroadcastManager.unregisterReceiver(broadcastReceiverMap_cmd.get(activity));
            localBroadcastManager.unregisterReceiver(broadcastReceiverMap_bleStare.get(activity));
        }
        broadcastReceiverMap_cmd.clear();
        broadcastReceiverMap_bleStare.clear();
    }

    /**
     * 发送本地广播
     * @param intent
     */
    public static void sendBroadcast(Intent intent) {
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // Delivered to receivers registered on this manager, such as the two from
        // addWLSCmdListener, when the intent action matches their filter.
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 解析响应指令
     */
    private static void setIBLEResponseListener(byte[] value, IBLEResponseListener iBleResponse) {
        // Works out cmdCode and the (possibly decrypted) data for the device type, logs them, and
        // then dispatches on cmdCode to exactly one listener method. Unknown codes go to
        // wlsUndefinedFeedback.
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // Frames shorter than one 16-byte block are dropped without any callback.
        if (value.length < 16)
            return;
        String cmdCode = "";
        String cmdValue = "";
        byte[] data = value;
        Logger.show("BLEService", "===获取到响应数据=== " + CMDUtils.toHexString(value));
        // Types 7 and 6 use the first byte as the code. Only a "7B" reply is decrypted, from bytes
        // 1–16 with Decrypt2. That copy reads up to index 16, so this path needs a frame of at
        // least 17 bytes.
        if (GlobalParameterUtils.getInstance().getType() == 7 || GlobalParameterUtils.getInstance().getType() == 6) {
            cmdValue = CMDUtils.toHexString(value);
            cmdCode = cmdValue.substring(0, 2);
            if (cmdCode.equalsIgnoreCase(CMD_BRACELET_SET_DEVICE)) {
                byte[] buf = new byte[16];
                System.arraycopy(value, 1, buf, 0, 16);
                data = CMDUtils.Decrypt2(buf, GlobalParameterUtils.getInstance().getKey());
                // If Decrypt2 returns null, data becomes null and the check after logging returns
                // without a callback.
                if (data != null) {
                    cmdValue = CMDUtils.toHexString(data);
                    Log.e("wjc", cmdValue);
                }
            }
        }
        else if (GlobalParameterUtils.getInstance().getType() == 9) {
            // Type 9 computes the code but then returns, so it gets no log-listener entry and no
            // callback.
            cmdValue = CMDUtils.toHexString(value);
            cmdCode = cmdValue.substring(0, 2);
            return;
        }
        else {
            // Frames for all other types start with a 2-byte code. 080E, FC0F and FC14 frames
            // arrive unencrypted and keep their full length. Every other frame is cut to its first
            // 16 bytes and decrypted with Decrypt.
            byte[] buf = new byte[16];
            if (CMDUtils.toHexString(value).startsWith(CMD_LOG_INFO_RESULT) || CMDUtils.toHexString(value).startsWith(CMD_UPDATE_LOCK_DOOR_INFO)
                    || CMDUtils.toHexString(value).startsWith(CMD_READ_OPEN_LOG_INFO_V2)) {
                data = value;
            } else {
                System.arraycopy(value, 0, buf, 0, 16);
                data = CMDUtils.Decrypt(buf, GlobalParameterUtils.getInstance().getKey());
            }
            cmdValue = CMDUtils.toHexString(data);
            // 获取响应指令的code,2个byte
            cmdCode = cmdValue.substring(0, 4);
        }

        Logger.show("BLEService", "===str_data=== " + cmdValue);
        Logger.show("BLEService", "===cmd=== " + cmdCode);

        // The log listener sees the decoded hex text before dispatch, with false as the second
        // argument.
        if (CMDUtils.sLogListener != null) {
            CMDUtils.sLogListener.logDetail(cmdValue, false);
        }

        if (data == null) {
            return;
        }

        // A String switch compares exactly, unlike the equalsIgnoreCase test above, so codes match
        // only if toHexString's letter case matches the constants'.
        switch (cmdCode) {

            // Token is bytes 3–6, and the version is bytes 8 and 9 joined by a dot, e.g. 1 and 2
            // give "1.2". These are signed Java bytes, so values of 128 or more print as negative.
            case CMD_TOKEN:
                String version;
                //get token
                byte[] token = new byte[]{data[3], data[4], data[5], data[6]};
                //get lock_status
                int status = data[7];
                //get version
                version = data[8] + "." + data[9];
                //get ble_lock_test_key
                int bleLockTestKey1 = data[10];
                int bleLockTestKey2 = data[11];
                int bleLockTestKey3 = data[12];
                //get battery
                String batteryStr = cmdValue.substring(26, 30);
                int battery = Integer.parseInt(batteryStr, 16);
                // Token and version are stored globally before the listener is called.
                GlobalParameterUtils.getInstance().setToken(token);
                GlobalParameterUtils.getInstance().setVersion(version);
                iBleResponse.wlsGetToken(token, version);
                break;
            case CMD_QUERY_NORMAL_MODE:
                iBleResponse.wlsQueryNormalMode(data[3]);
                break;
            // For these replies, byte 3 is the status: 0 means success, and the raw byte is also
            // passed on as the code.
            case CMD_SET_NORMAL_MODE:
                iBleResponse.wlsSetNormalMode(data[3] == 0, data[3]);
                break;
            case CMD_UNLOCK:
                iBleResponse.wlsUnlock(data[3] == 0, data[3]);
                break;
            case CMD_CLOSE_LOCK: //lock_status
                iBleResponse.wlsLock(data[3] == 0, data[3]);
                break;
            // A bracelet token reply carries no token: the version comes from bytes 9 and 10, the
            // power status from byte 2 (0 is success) and the level from byte 13.
            case CMD_BRACELET_TOKEN:
                iBleResponse.wlsGetToken(null, (int) data[9] + "." + (int) data[10]);
                iBleResponse.wlsGetPower(data[2] == 0, data[13]);
                break;
            case SH_GET_LOCK_STATUS:
                // The version from bytes 8 and 9 is stored and reported like a token reply; the
                // power level comes from byte 4, with byte 1 as status.
                GlobalParameterUtils.getInstance().setVersion((int) data[8] + "." + (int) data[9]); // 版本号
                iBleResponse.wlsGetToken(null,
                        ((int) data[8] + "."+ (int) data[9])); // 版本号
                iBleResponse.wlsGetPower(data[1] == 0, data[4]); // 电量值
                break;
            case CMD_BRACELET_UNLOCK:
                // Type 7 ignores "79" replies. Other types take success from byte 2 but pass byte
                // 1 as the code.
                if (GlobalParameterUtils.getInstance().getType() == 7)
                    break;
                iBleResponse.wlsUnlock(data[2] == 0, data[1]);
                break;
            case SH_LOCK_RESULT:
                iBleResponse.wlsUnlock(data[1] == 0, data[1]);
                break;

            case CMD_GET_POWER:
                // The level is a signed byte and is flagged true when it is at most 100. So 0x64
                // gives 100 (true) and 0x7F gives 127 (false), while bytes of 0x80 or more are
                // negative and also count as true.
                GlobalParameterUtils.getInstance().setPower(data[3]);
                iBleResponse.wlsGetPower(100>=data[3] ? true:false, data[3]);
                break;
            case CMD_SET_TIME:
                iBleResponse.wlsSetTime(data[3] == 0, data[3]);
                break;
            case CMD_QUERY_LED_MODE:
                // Byte 3 is the status, byte 4 equal to 1 is the on flag, and byte 5 is passed
                // through unchanged.
                iBleResponse.wlsStatusLed(data[3] == 0, data[4] == 1, data[5]);
                break;
            // Reply codes one above the 0103 and 0105 requests sent by LED_OPEN_CLOSE and
            // LED_TIME.
            case "0104":
                iBleResponse.wlsSwitchLed(data[3] == 0);
                break;
            case "0106":
                iBleResponse.wlsTimeLed(data[3] == 0);
                break;
            case CMD_RESET_DEVICE:
                iBleResponse.wlsResetDevice(data[3] == 0, data[3]);
                break;
            case CMD_GET_LOCK_STATUS:
                // The lock status byte is passed raw; there is no success test.
                iBleResponse.wlsGetLockStatus(data[3]);
                break;

            case CMD_PULL_UNLOCK_RESULT:
                iBleResponse.wlsUnlock(data[4] == 0, data[3]);
                break;

            case CMD_RESET_CLOSE_LOCK:
                iBleResponse.wlsResetCloseLock(data[3] == 0, data[3]);
                break;

            case "FC02":
                iBleResponse.wlsWriteCardMode(data[3] == 0, data[3]);
                break;

            case "FC11":
                iBleResponse.wlsResetDevice(data[3] == 0, data[3]);
                break;

            case CMD_DELETE_CARD_BY_ID:
                iBleResponse.wlsDeleteCardById(data[3] == 0, data[3]);
                break;

            case CMD_SELECT_DOOR_CARD:
                // Success is always reported as true; byte 4 is passed through.
                iBleResponse.wlsSelectCardResult(true, data[4]);
                break;

            case CMD_SELECT_DOOR_CARD_INFO: {
                // Reached only for unencrypted FC0F frames, which keep their full length. Frames
                // under 20 bytes, or with byte 2 at zero or negative, end the method with no
                // callback.
                if (data.length < 20 || data[2] <= 0) {
                    return;
                }
                // 卡号为8字节倒序存放,反转后按16进制解析
                byte[] cardBytes = new byte[8];
                for (int i = 0; i < 8; i++) {
                    // Bytes 3–10 are reversed, so cardBytes[0] = data[10] and cardBytes[7] =
                    // data[3]. BigInteger reads the result as unsigned: data[3] = 01 with the rest
                    // 00 gives "1".
                    cardBytes[i] = data[10 - i];
                }
                BigInteger cardNumber = new BigInteger(ConvertUtils.bytes2HexString(cardBytes), 16);
                // Byte 11 goes out as a binary string, and bytes 12–15 and 16–19 are each
                // converted by ConvertUtils.BytesToLong.
                iBleResponse.wlsSelectCardResult(true, -1, 1, data[2], cardNumber.toString(),
                        ConvertUtils.hexStr2BinStr(ConvertUtils.bytes2HexString(new byte[]{data[11]})),
                        ConvertUtils.BytesToLong(new byte[]{data[12], data[13], data[14], data[15]}),
                        ConvertUtils.BytesToLong(new byte[]{data[16], data[17], data[18], data[19]}));
                break;
            }

            case CMD_READ_OPEN_LOG_INFO_V2:
                // Only records with status byte 5 equal to 0 produce a callback. Byte 10 holds the
                // ID length, and the check makes sure index 10+len lies inside the frame.
                if (data[5] == 0) {
                    int len = data[10];
                    if (len <= 0 || 10 + len >= data.length) {
                        break;
                    }
                    byte[] idbyte = new byte[len];

                    for (int i=0; i<len; i++) {
                        // The ID bytes 11..10+len are reversed: with len 4, idbyte is data[14],
                        // data[13], data[12], data[11].
                        idbyte[i] = data[10 + len - i];
                    }

                    String id_str = ConvertUtils.bytes2HexString(idbyte);
                    // BigInteger keeps every hex digit of the ID, so the value is never negative
                    // and is not limited to 16 hex digits.
                    BigInteger id_num = new BigInteger(id_str, 16);

                    // The record number is bytes 3–4 and the value passed after the status byte
                    // comes from bytes 6–9. Both are converted by ConvertUtils.
                    iBleResponse.wlsReadOpenLogV2(ConvertUtils.twoBytesToInteger(new byte[]{data[3], data[4]}), data[5],
                            ConvertUtils.BytesToLong(new byte[]{data[6], data[7], data[8], data[9]}), "" + id_num);
                }
                break;

            case CMD_READ_OPEN_LOG_V2:
                // The count is bytes 4–5 when status byte 3 is 0, otherwise 0. The first argument
                // is true in both branches.
                if (data[3] == 0) {
                    int count = ConvertUtils.twoBytesToInteger(new byte[]{data[4], data[5]});
                    iBleResponse.wlsReadOpenLogV2(true, count);
                } else
                    iBleResponse.wlsReadOpenLogV2(true, 0);
                break;

            case "FC82":
                if (data[3] == 0) {
                    // Byte 2 counts one byte more than the ID, so the ID is card_len−1 bytes. The
                    // data is the 16 decrypted bytes, so card_len+2 must stay below 16.
                    int card_len = data[2];
                    if (card_len <= 1 || card_len + 2 >= data.length) {
                        break;
                    }
                    byte[] id_buf = new byte[card_len - 1];

                    for (int i=0; i<card_len-1; i++) {
                        // The ID bytes 4..card_len+2 are reversed: with card_len 5, id_buf is
                        // data[7], data[6], data[5], data[4].
                        id_buf[i] = data[card_len + 2 - i];
                    }

                    String card_id_data = ConvertUtils.bytes2HexString(id_buf);
                    // parseLong throws NumberFormatException for more than 16 hex digits, or for
                    // 16 digits above 7FFFFFFFFFFFFFFF. The int cast keeps only the low 32 bits,
                    // but the string keeps the full value, e.g. 0x100000001 gives 1 and
                    // "4294967297".
                    long card_id = Long.parseLong(card_id_data, 16);
                    iBleResponse.wlsWriteCardResult(true, 0, (int) card_id, "" + card_id);
                } else {
                    // On failure, byte 4 is reported as the error code, with −1 and an empty
                    // string for the card.
                    iBleResponse.wlsWriteCardResult(false, data[4], -1, "");
                }
                break;

            default:
                // The listener gets the code and the frame bytes after any decryption done above.
                iBleResponse.wlsUndefinedFeedback(cmdCode, data);
                break;
        }
    }

    /**
     * Little-endian: bb[0] is the lowest byte, so {01,02,03,04} gives 0x04030201. The top byte is
     * widened to long before the shift so it cannot turn negative. Needs at least 4 bytes.
     */
    public static long fourBytesToLong(byte[] bb) {
        return ((long)(bb[3] & 0xff) << 24) + ((bb[2] & 0xff) << 16) + ((bb[1] & 0xff) << 8)
                + (bb[0] & 0xff);
    }

    /**
     * 发送指令
     */
    public static void SEND_CMD(String cmd, byte[] data) {
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        // The command code and payload are wrapped in a BaseTxOrder and encoded by
        // CMDUtils.exchangeInfo. GET_POWER and the LED and normal-mode senders go through here.
        BaseTxOrder order = new BaseTxOrder(cmd, data);
        BLEService.sendCmd(application,CMDUtils.exchangeInfo(order));
    }

    /**
     * 发送指令
     */
    public static void SEND_CMD(String cmd) {
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        Logger.show("BLEService","====发送指令=== "+cmd);
        // The hex text is converted to bytes and sent without exchangeInfo. The type 6 and 7 paths
        // use this with ShangHaiTxOrder.generateString.
        BLEService.sendCmd(application,CMDUtils.hexString2Bytes(cmd));
    }

    /**
     * 发送指令
     */
    public static void SEND_CMD(byte[] value) {
        if (localBroadcastManager == null) {
            Log.e("bluetoothSDK", "初始化未完成");
            return;
        }
        Logger.show("BLEService","====发送指令=== "+CMDUtils.toHexString(value));
        BLEService.sendCmd(application,value);
    }

    /**
     * 开锁
     * @param pwd 开锁密码
     */
    public static void UNLOCK(String pwd) {
        // For types 6 and 7, pwd is ignored. Type 7 puts the Unix seconds from integerTo4Bytes in
        // bytes 0–3, leaves the rest zero, encrypts with Encrypt2 and sends it as "1a".
        if (GlobalParameterUtils.getInstance().getType() == 7) {
            byte[] buf = new byte[16];
            byte[] timestamp = ConvertUtils.integerTo4Bytes((int) (System.currentTimeMillis()/1000));
            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);
            buf[4] = 0;
            buf[5] = 0;
            buf[6] = 0;
            buf[7] = 0;
            buf[8] = 0;
            buf[9] = 0;
            System.out.println(ConvertUtils.bytes2HexString(buf));
            byte[] data = CMDUtils.Encrypt2(buf, GlobalParameterUtils.getInstance().getKey());
            // If encryption fails, the failure is logged and nothing is sent.
            if (data == null) {
                Log.e("doorLock", "open fail");
                return;
            }

            ShangHaiTxOrder order = new ShangHaiTxOrder("1a", data);
            SEND_CMD(order.generateString());
        } else if (GlobalParameterUtils.getInstance().getType() == 6) {
            byte[] timestamp = ConvertUtils.integerTo4Bytes((int) (System.currentTimeMillis()/1000));
            byte[] buf = new byte[16];

            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);
            Logger.show("######", "psw length="+GlobalParameterUtils.getInstance().getNfcPassword().length, 6);
            // Type 6 copies the NFC password to offset 4, so it must be 12 bytes or fewer to fit
            // the 16-byte block.
            System.arraycopy(GlobalParameterUtils.getInstance().getNfcPassword(), 0, buf, timestamp.length, GlobalParameterUtils.getInstance().getNfcPassword().length);
            // Byte 8 is zeroed after the copy, so it is 0 whatever the password put there.
            buf[8] = 0;
            byte[] data = CMDUtils.Encrypt2(buf, GlobalParameterUtils.getInstance().getKey());

            ShangHaiTxOrder order = new ShangHaiTxOrder("15", data);
            SEND_CMD(order.generateString());
        } else {
            String finalPwd = pwd;
            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one, so call this from the main thread. The order is built 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    OpenLockTxOrder order = new OpenLockTxOrder(finalPwd);
                    BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
                }
            }, 300);
        }
    }

    /**
     * 获取TOKEN
     */
    public static void GET_TOKEN(long period) {
        // Runs after period milliseconds on the caller's Looper. The reply comes back as 0602 or
        // as a bracelet "70" frame.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GetTokenTxOrder order = new GetTokenTxOrder();
                BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
            }
        }, period);
    }

    /**
     * 读取电量
     */
    public static void GET_POWER(long period) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reply 0202 updates GlobalParameterUtils power and calls wlsGetPower.
                SEND_CMD("0201", new byte[]{0x01, 0x01});
            }
        }, period);
    }

    /**
     * 时间同步
     */
    public static void SET_TIME() {
        // The reply 0102 is reported through wlsSetTime, with byte 3 as the status.
        SetTimeTxOrder order = new SetTimeTxOrder();
        BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
    }

    /**
     * 锁状态读取
     */
    public static void GET_LOCK_STATUS() {
        // Type 7 sends the timestamp block unencrypted as "10". Type 6 appends the NFC password,
        // encrypts it and sends it as "16".
        if (GlobalParameterUtils.getInstance().getType() == 7) {
            byte[] buf = new byte[16];
            byte[] timestamp = ConvertUtils.integerTo4Bytes((int) (System.currentTimeMillis()/1000));
            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);

            System.out.println(ConvertUtils.bytes2HexString(buf));
            ShangHaiTxOrder order = new ShangHaiTxOrder("10", buf);
            SEND_CMD(order.generateString());
        } else if (GlobalParameterUtils.getInstance().getType() == 6) {
            byte[] timestamp = ConvertUtils.integerTo4Bytes((int) (System.currentTimeMillis()/1000));
            byte[] buf = new byte[16];

            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);
            System.arraycopy(GlobalParameterUtils.getInstance().getNfcPassword(), 0, buf, timestamp.length, GlobalParameterUtils.getInstance().getNfcPassword().length);
            byte[] data = CMDUtils.Encrypt2(buf, GlobalParameterUtils.getInstance().getKey());

            ShangHaiTxOrder order = new ShangHaiTxOrder("16", data);
            SEND_CMD(order.generateString());
        } else {
            GetLockStatusTxOrder order = new GetLockStatusTxOrder();
            BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
        }
    }

    public static void CLEAR_DOOR_CARDV2() {
        // The FC11 reply is reported through wlsResetDevice.
        ClearDoorCardTxOrder order = new ClearDoorCardTxOrder();
        BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
    }

    /**
     * 清空所有的开锁卡
     */
    public static void CLEAR_DOOR_CARD() {
        // Type 7 sends a 16-byte block unencrypted as "19": seconds in bytes 0–3, 0x03 in byte 4,
        // 0x04 in byte 9, and zeros elsewhere.
        if (GlobalParameterUtils.getInstance().getType() == 7) {
            byte[] buf = new byte[16];
            byte[] timestamp = ConvertUtils.integerTo4Bytes((int) (System.currentTimeMillis()/1000));
            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);
            buf[4] = 0x03; //delete door ic card
            buf[5] = 0;
            buf[6] = 0;
            buf[7] = 0;
            buf[8] = 0;
            buf[9] = 0x04;
            buf[10] = 0;
            buf[11] = 0;
            System.out.println(ConvertUtils.bytes2HexString(buf));

            ShangHaiTxOrder order = new ShangHaiTxOrder("19", buf);
            SEND_CMD(order.generateString());
        } else {
            CLEAR_DOOR_CARDV2();
        }
    }

    public static void WRITE_CARD_MODE(long ontime, long offtime) {
        // Type 7 ignores ontime and offtime and sends a fixed block as "17", with 0x01 in byte 8,
        // 0x04 in byte 9 and 0xFF in bytes 10–11.
        if (GlobalParameterUtils.getInstance().getType() == 7) {
            byte[] buf = new byte[16];
            byte[] timestamp = ConvertUtils.integerTo4Bytes((int) (System.currentTimeMillis()/1000));
            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);
            buf[4] = 0;  //write card start command
            buf[5] = 0;
            buf[6] = 0;
            buf[7] = 0;
            buf[8] = 0x01;
            buf[9] = 0x04;
            buf[10] = -1;
            buf[11] = -1;
            System.out.println(ConvertUtils.bytes2HexString(buf));

            ShangHaiTxOrder order = new ShangHaiTxOrder("17", buf);
            SEND_CMD(order.generateString());
        } else {
            // Other types pass both times to WriteCardModeTxOrder. The FC02 reply goes to
            // wlsWriteCardMode, and each written card is then reported through FC82.
            WriteCardModeTxOrder order = new WriteCardModeTxOrder(ontime, offtime);
            BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
        }
    }

    /**
     * 根据ID删除卡
     *
     * @param card_no
     */
    public static void DELETE_CARD_BY_ID(String card_no) {
        // The FC0C reply goes to wlsDeleteCardById, with byte 3 as the status.
        DeleteCardByIdTxOrder order = new DeleteCardByIdTxOrder(card_no);
        BLEService.sendCmd(application,CMDUtils.exchangeInfo(order));
    }

    //门锁复位再闭锁
    public static void RESET_CLOSE_LOCK() {
        // The 050D reply goes to wlsResetCloseLock.
        ResetLockTxOrder order = new ResetLockTxOrder();
        BLEService.sendCmd(application,CMDUtils.exchangeInfo(order));
    }

    public static void  QUERY_NORMAL_MODE() {
        // The 0608 reply passes byte 3 to wlsQueryNormalMode.
        SEND_CMD("0607", new byte[]{0x01, 0x01});
    }

    public static void SET_NORMAL_MODE(int on) {
        // Only the low 8 bits of on are sent; the 060A reply is reported through wlsSetNormalMode.
        SEND_CMD("0609", new byte[]{0x01, (byte)on});
    }

    /**
     * 获取当前lock led状态
     */
    public static void QUERY_LED_MODE() {
        // The 010A reply is reported through wlsStatusLed.
        SEND_CMD("0109", new byte[]{0x01});
    }

    /**
     * 查询卡列表
     */
    public static void SELECT_CARD_LIST() {
        // Replies arrive as FC0E, which goes to the short wlsSelectCardResult, and as FC0F frames
        // carrying the card details.
        SelectCardListTxOrder order = new SelectCardListTxOrder();
        BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
    }

    /**
     * 读取历史开门记录
     */
    public static void READ_OPEN_LOG_V2() {
        // The FC13 reply gives the record count, and FC14 frames carry the individual records.
        SelectCardRecordOrder order = new SelectCardRecordOrder();
        BLEService.sendCmd(application, CMDUtils.exchangeInfo(order));
    }

    /**
     * 开关led灯
     * @param onOff
     */
    public static void LED_OPEN_CLOSE(boolean onOff) {
        SEND_CMD("0103", new byte[]{0x01, (byte) (onOff ? 0x01 : 0x00)});
    }

    /**
     * 设置led灯的亮灯时间
     * @param time 亮灯时间
     */
    public static void LED_TIME(int time) {
        // Only the low 8 bits are sent, so 300 goes out as 44.
        SEND_CMD("0105", new byte[]{0x01, (byte) time});
    }

    /**
     * Big-endian, the opposite of fourBytesToLong: 0x01020304 gives {01,02,03,04}. Only the low 32
     * bits are kept. Feeding the result to fourBytesToLong gives 0x04030201.
     */
    public static byte[] integerTo4Bytes(long i) {
        byte[] buffer = new byte[4];
        buffer[0] = (byte) ((i >>> 24) & 0xFF);
        buffer[1] = (byte) ((i >>> 16) & 0xFF);
        buffer[2] = (byte) ((i >>> 8) & 0xFF);
        buffer[3] = (byte) (i & 0xFF);
        return buffer;
    }


}
