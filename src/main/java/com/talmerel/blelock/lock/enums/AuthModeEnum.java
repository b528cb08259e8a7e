/*
 * Maps numeric permission codes 1 to 6 and 255 to permission-mode constants, each with a
 * description, and looks them up by code with a linear scan.
 */
package com.talmerel.blelock.lock.enums;

import java.util.Objects;

public enum AuthModeEnum {

    /**
     * 管理
     */
    ADMIN(1, "管理权限"),

    /**
     * 普通
     */
    USER(2, "普通权限"),

    /**
     * 劫持
     */
    HIJACK(3, "劫持权限"),

    /**
     * 临时
     */
    VISITOR(4, "临时权限"),

    /**
     * 其他
     */
    OTHER(5, "其他权限"),

    /**
     * 随机临时密码
     */
    RANDOM_PASSWORD(6, "随机临时密码"),

    NOT_ADMIN(255, "非管理级权限");

    private final Integer type;

    private final String description;

    AuthModeEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Throws NullPointerException for any code with no constant, such as 7 or null, because
     * requireNonNull receives getAuthMode's null; getModeName(6) returns the RANDOM_PASSWORD
     * description.
     */
    public static String getModeName(Integer type){
        AuthModeEnum authModeEnum=getAuthMode(type);
        return Objects.requireNonNull(authModeEnum).getDescription();
    }

    public static AuthModeEnum getAuthMode(Integer type){
        for (AuthModeEnum ame: values()){
            if (ame.getType().equals(type)){
                return ame;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

}
