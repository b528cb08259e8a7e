/*
 * Lists the kinds of cloud operations, each with a numeric status and a display message, and
 * indexes them both ways so they can be looked up by code or by message.
 */
package com.talmerel.home.aliyun;

import java.util.HashMap;
import java.util.Map;

public enum ExecuteTypeEnum {

    /**
     * 阿里云登录
     */
    ALIYUN_LOGIN(1, "阿里云登录"),

    /**
     * 调用服务
     */
    INVOKE_SERVICE(2, "调用服务"),

    /**
     * 获取属性
     */
    GET_PROPERTIES(3, "获取属性"),

    /**
     * 设置属性
     */
    SET_PROPERTIES(4, "设置属性"),

    /**
     * 阿里云api接口请求
     */
    IOT_REQUEST(5, "阿里云api接口请求");

    public static final Map<String, ExecuteTypeEnum> VALUES_MAP = new HashMap<>();

    private static final Map<Integer, ExecuteTypeEnum> DICT = new HashMap<>();

    static {
        for (ExecuteTypeEnum ete : values()) {
            DICT.put(ete.status, ete);
            VALUES_MAP.put(ete.message, ete);
        }
    }

    private Integer status;
    private String  message;

    /**
     * Enum constants are singletons, so setting this changes the value every caller sees.
     */
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    ExecuteTypeEnum(Integer status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Returns null for a status with no constant, e.g. 6.
     */
    public static ExecuteTypeEnum parse(Integer status) {
        return DICT.get(status);
    }

    public static ExecuteTypeEnum parseByDisplayName(String displayName) {
        try {
            return VALUES_MAP.get(displayName);
        } catch (NullPointerException e) {
            return null;
        }
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
