/*
 * Collects permission key strings as public constants. Most credential keys use an auth: prefix,
 * while the device and spyhole keys are ordered differently, as device:set and set:spyhole.
 */
package com.talmerel.home.enums;

public class UserAuth {

    /**
     * 设备授权信息
     */
    public static final String AUTH_DEVICE = "device:set";

    /**
     * 猫眼授权信息
     */
    public static final String AUTH_SPYHOLE = "set:spyhole";

    /**
     * Shares the set: prefix with AUTH_SPYHOLE, while the credential keys below use auth:.
     */
    public static final String AUTH_FACE = "set:face";

    /**
     * 钥匙授权信息
     */
    public static final String AUTH_MKEY = "auth:mkey";

    /**
     * 指纹授权信息列表
     */
    public static final String AUTH_FINGER = "auth:finger";

    /**
     * 掌静脉授权信息
     */
    public static final String AUTH_PALM_VEIN = "auth:palmVein";

    /**
     * 密码授权信息
     */
    public static final String AUTH_PASSWORD = "auth:password";

    /**
     * 卡授权信息
     */
    public static final String AUTH_CARD = "auth:card";

}
