/*
 * Ties each numeric setting type to a constant with a display message, and looks the constant up
 * again from either the number or the message.
 */
package com.talmerel.blelock.lock.enums;

import java.util.HashMap;
import java.util.Map;

public enum SpyholeSettingEnum {

    //连接WIFI
    /**WIFI名称（SSID）**/
    WIFI_NAME(1,"WIFI名称（SSID）"),
    /**WIFI密码**/
    WIFI_PASSWORD(2,"WIFI密码"),
    /**阿里云秘钥的pdtKey**/
    PRODUCT_KEY(3,"阿里云秘钥的product_key"),
    PRODUCT_SECRET(4,"阿里云秘钥的product_secret"),
    DEVICE_NAME(5,"阿里云秘钥的device_name"),
    DEVICE_SECRET(6,"阿里云秘钥的device_secret");


    private Integer type;
    private String message;

    SpyholeSettingEnum(Integer type, String message){
        this.type = type;
        this.message = message;
    }
    /**
     * Keyed by message, and public and mutable, so entries added or removed elsewhere change what
     * parseByDisplayName finds.
     */
    public static final Map<String, SpyholeSettingEnum> VALUES_MAP = new HashMap<>();
    private static final Map<Integer, SpyholeSettingEnum> DICT = new HashMap<>();
    static {
        for(SpyholeSettingEnum item : SpyholeSettingEnum.values()){
            DICT.put(item.type, item);
            VALUES_MAP.put(item.message, item);
        }
    }

    /**
     * Description 通过类型获取枚举
     **/
    public static SpyholeSettingEnum parse(Integer type) {
        // Returns null for a type with no constant, such as 0 or 7.
        return DICT.get(type);
    }

    public static SpyholeSettingEnum parseByDisplayName(String displayName) {
        return VALUES_MAP.get(displayName);
    }

    public Integer getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
