/*
 * Maps the account registration kinds to integer codes: mobile registration is 0 and email is 1.
 */
package com.talmerel.home.enums;

public enum  AccountTypeEnums {

    /**
     * 手机号注册
     * */
    MOBILE(0),

    /**
     * 邮箱注册
     * */
    EMAIL(1);

    private final Integer value;

    AccountTypeEnums(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
