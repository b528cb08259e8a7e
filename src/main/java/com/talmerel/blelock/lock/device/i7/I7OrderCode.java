/*
 * Maps the single-byte codes of the I7 lock protocol to named constants, each with a Chinese
 * description. Besides the command codes, the set holds a connect code and the start markers that
 * open sent and received frames. parse scans values() in declaration order and returns the first
 * constant whose code equals the given byte, falling back to UNKNOWN_CODE. Each code listed here
 * is distinct, so the order of the constants does not change the result.
 */
package com.talmerel.blelock.lock.device.i7;

public enum I7OrderCode {

    /**
     * 连接指令
     */
    CONTENT_ORDER((byte) 0x0F, "蓝牙连接指令"),

    SEND_START_ORDER((byte) 0xEA, "发送命令起始符"),

    RECEIVE_START_ORDER((byte) 0xE3, "接收命令起始符"),

    CREATE_AUTH_KEY((byte) 0x01, "连接认证指令代码"),

    GET_AUTH_KEY((byte) 0x02, "获取会话密钥指令代码"),

    BIND_BLE_LOCK((byte) 0x03, "绑定指令代码"),

    ADD_AUTH((byte) 0x10, "增加开锁权限指令代码"),

    DELETE_AUTH((byte) 0x11, "删除开锁权限指令代码"),

    ADMIN_OPEN_LOCK((byte) 0x41, "管理员开锁操作指令代码"),

    USER_OPEN_LOCK((byte) 0x42, "分享用户开锁操作指令代码"),

    ADMIN_OPEN_LOCK_2((byte) 0x47, "管理用户蓝牙副电机开锁操作"),

    GET_BATTERY((byte) 0x32, "查询门锁电量指令代码"),

    GET_DATETIME((byte) 0x31, "查询门锁时间指令代码"),

    SET_DATETIME((byte) 0x34, "设置门锁时间指令代码"),

    GET_LOCK_INFO((byte) 0x33, "查询门锁产品信息指令代码"),

    RESET_LOCK((byte) 0x35, "恢复出厂设置指令代码"),

    GET_IMEI((byte) 0x36, "获取NB模块IMEI指令代码"),

    GET_IMSI((byte) 0x38, "获取NB模块IMSI指令代码"),

    GET_ICCID((byte) 0x37, "获取NB模块ICCID指令代码"),

    GET_LOG_SUM((byte) 0x51, "查询门锁日志总数指令代码"),

    GET_LOG((byte) 0x52, "查询门锁日志指令代码"),

    GET_AUTH((byte) 0x13, "获取已注册普通权限ID号指令代码"),

    LOCK_SETTING((byte) 0x3A, "设置设备通道信息"),

    LOCK_SETTING_2((byte) 0x45, "设置/获取门锁状态标志2"),

    OTA_MODE((byte) 0x46, "进入OTA模式"),

    PANEL_SETTING((byte) 0x48, "设置/获取门锁组合触摸按键功能"),

    SET_SPYHOLE_INFO((byte) 0x3C, "下发海带猫眼配网信息"),

    OPEN_DISTRIBUTION_NETWORK((byte) 0x3D, "启动猫眼模组配网"),

    GET_DEVICE_FUN_LIST((byte) 0x3F, "获取产品功能列表"),

    GET_SPYHOLE_NAME((byte) 0x3E, "获取猫眼名称"),

    GET_MODULE_VERSION((byte) 0x43, "获取产品版本号"),

    DEVICE_FUN_VALUE((byte) 0x44, "门锁功能变量设置/查询"),

    GET_SECOND_MAC((byte) 0x62, "查询其他电路板蓝牙MAC地址"),

    /**
     * This doubles as the fallback result of parse and as the match for a received 0xFF.
     */
    UNKNOWN_CODE((byte) 0xFF, "未知的指令");

    private final byte code;

    private final String content;

    I7OrderCode(byte b, String content) {
        this.code = b;
        this.content = content;
    }

    /**
     * The comparison is between signed Java bytes, so a received 0xEA (which Java reads as -22)
     * still matches SEND_START_ORDER. For example, parse((byte) 0x33) gives GET_LOCK_INFO and
     * parse((byte) 0x99) gives UNKNOWN_CODE.
     */
    public static I7OrderCode parse(byte b) {
        for (I7OrderCode orderCode : values()) {
            if (orderCode.getCode()==b) {
                return orderCode;
            }
        }
        return UNKNOWN_CODE;
    }

    public byte getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
