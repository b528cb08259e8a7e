/*
 * Holds the byte values of the G7 lock protocol: the first bytes that mark sent and received
 * frames, and the order codes that G7Analyzer matches against byte 1 of each reply to route it to
 * a parser.
 */
package com.talmerel.blelock.lock.device.g7;

public class G7OrderCode {

    /**
     * Java bytes are signed, so 0xDA is written as 218 - 256 = -38, and 0xD5 as -43.
     */
    public static final byte send_start_order_byte = -38;  // 0xDA
    public static final byte receive_start_order_byte = -43;// 0xD5

    public static final byte SET_BLE_LOCK_NAME = 0x01;
    public static final byte GET_SESSION_KEY = 0x02;
    public static final byte SET_DATETIME = 0x03;
    public static final byte setGuestPwdTimeOrderID = 0x04;
    public static final byte CREATE_SESSION = 0x05;
    public static final byte SET_NB_SERVER = 0x06;
    public static final byte GET_BASE_INFO = 0x10;
    public static final byte GET_DATETIME_AND_BATTERY = 0x11;
    public static final byte GET_IMEI = 0x12;
    public static final byte GET_LOG_SUM = 0x13;
    public static final byte GET_LOG = 0x14;
    public static final byte GET_ICCID = 0x15;
    public static final byte queryNBOrderID = 0x16;
    public static final byte setupUserOrderID = 0x20;// APP 用户添加
    public static final byte addUserPwdOrderID = 0x23;
    public static final byte addGuestPwdOrderID = 0x24;
    public static final byte addAlarmPwdOrderID = 0x25;
    public static final byte delFPOrderID = 0x26;
    public static final byte delCardOrderID = 0x27;
    public static final byte delPwdOrderID = 0x28;

    /**
     * These codes must stay distinct, because bindBleLockAnalytic and getNbInfoAnalytic sort mixed
     * replies by this value.
     */
    public static final byte ADD_FINGER = 0x21;
    public static final byte ADD_CARD = 0x22;

    public static final byte BIND_BLE_LOCK = 0x40;
    public static final byte checkBtOrderID = 0x42;
    public static final byte OPEN_DOOR = 0x41;
    public static final byte CONFIRM_INIT = 0x43;

}
