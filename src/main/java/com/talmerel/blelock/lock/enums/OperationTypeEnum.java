/*
 * Names lock operations, each constant carrying a type string identical to its own constant name.
 * No lookup from string to constant is defined here, so resolving a string relies on the built-in
 * valueOf, which throws IllegalArgumentException on an unknown name.
 */
package com.talmerel.blelock.lock.enums;

public enum OperationTypeEnum {
    /**
     * 生成临时密码
     */
    CREATE_AUTH_KEY("CREATE_AUTH_KEY"),
    /**
     * 获取设备当前时间
     */
    GET_DATETIME("GET_DATETIME"),
    /**
     * 蓝牙开锁，带有密码的那种
     */
    OPEN_LOCK("OPEN_LOCK"),
    /**
     * 获取权限列表
     */
    GET_AUTH_KEY("GET_AUTH_KEY"),
    /**
     * 修改设备名称
     */
    SET_BLE_LOCK_NAME("SET_BLE_LOCK_NAME"),
    /**
     * 绑定蓝牙锁
     */
    BIND_BLE_LOCK("BIND_BLE_LOCK"),
    /**
     * 添加数据
     */
    ADD_AUTH_KEY("ADD_AUTH_KEY"),
    /**
     * 删除权限
     */
    DELETE_AUTH_KEY("DELETE_AUTH_KEY"),
    /**
     * 获取电量
     */
    GET_BATTERY("GET_BATTERY"),
    /**
     * 设置时间
     */
    SET_DATETIME("SET_DATETIME"),
    /**
     * 获取设备基础信息
     */
    GET_LOCK_INFO("GET_LOCK_INFO"),
    /**
     * 恢复出厂设置
     */
    RESET_LOCK("RESET_LOCK"),
    /**
     * 获取IMEI
     */
    GET_IMEI("GET_IMEI"),
    /**
     * 获取IMSI
     */
    GET_IMSI("GET_IMSI"),
    /**
     * 获取ICCID
     */
    GET_ICCID("GET_ICCID"),
    /**
     * 获取日志总条数
     */
    GET_LOG_SUM("GET_LOG_SUM"),
    /**
     * 获取日志
     */
    GET_LOG("GET_LOG"),
    /**
     * 设置NB服务器地址
     */
    SET_NB_SERVER("SET_NB_SERVER"),
    /**
     * 确认出厂设置
     */
    CONFIRM_INIT("CONFIRM_INIT"),
    /**
     * 获取单个权限
     */
    GET_AUTH("GET_AUTH"),

    /**
     * SET_DEVICE and SET_DEVICE_2 are distinct constants with distinct strings, so code switching
     * on one does not catch the other.
     */
    SET_DEVICE("SET_DEVICE"),

    SET_LOCK_COMBINATION("SET_LOCK_COMBINATION"),
    /**
     * 设置猫眼信息
     */
    SET_SPYHOLE_INFO("SET_SPYHOLE_INFO"),
    /**
     * 打开使用配网功能
     */
    OPEN_DISTRIBUTION_NETWORK("OPEN_DISTRIBUTION_NETWORK"),
    /**
     * 获取设备拥有的功能列表
     */
    GET_DEVICE_FUN_LIST("GET_DEVICE_FUN_LIST"),
    /**
     * 获取NB网络信息
     */
    GET_NB_INFO("GET_NB_INFO"),
    /**
     * 获取猫眼的名称
     */
    GET_SPYHOLE_NAME("GET_SPYHOLE_NAME"),

    GET_MODULE_VERSION("GET_MODULE_VERSION"),

    DEVICE_FUN_VALUE("DEVICE_FUN_VALUE"),

    SET_DEVICE_2("SET_DEVICE_2"),

    ENTER_OTA("ENTER_OTA"),

    SEND_OTA_DATA("SEND_OTA_DATA"),

    GET_SECOND_MAC("GET_SECOND_MAC");

    /**
     * Because every type string equals name(), valueOf(op.getType()) returns op; renaming a
     * constant without changing its string would break that match.
     */
    private final String type;

    OperationTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
