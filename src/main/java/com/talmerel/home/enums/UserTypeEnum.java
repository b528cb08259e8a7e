/*
 * Each user kind carries the string code returned by getType, which differs from the constant's
 * name; for example, SUB_ADMIN gives user.
 */
package com.talmerel.home.enums;

/**
 * 用户类型
 *
 */
public enum UserTypeEnum {

    /**
     * 子管理员
     */
    SUB_ADMIN("user"),

    /**
     * 普通成员
     */
    NORMAL_USER("staff"),

    /**
     * 家庭成员
     */
    FAMILY_MEMBER("home_user")
    ;



    public String getType() {
        return type;
    }

    UserTypeEnum(String type){
        this.type =type;
    }

    private final String type;
}
