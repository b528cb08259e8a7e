/*
 * Numbers the verification-code purposes 1 to 8 and maps a number back to its constant through a
 * HashMap filled in the static block.
 */
package com.talmerel.home.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码类型
 */
public enum VcodeEnum {
    LOGIN(1),           //登录
    CHANGE_MOBILE(2),   //更换手机
    DELETE_LOCK(3),     //删除门锁
    REGISTER(4),        //注册
    BIND_MOBILE(5),     //绑定手机
    MISS_PASSWORD(6),   //忘记密码
    CHANGE_EMAIL(7),    //绑定或更换邮箱
    CANCEL_ACCOUNT(8),  //注销账户

    ;

    VcodeEnum(Integer type){

        this.type = type;

    }

    private static final Map<Integer, VcodeEnum> VALUES_MAP = new HashMap<>();

    static {

        for (VcodeEnum ve : VcodeEnum.values()) {

            VALUES_MAP.put(ve.type, ve);

        }

    }

    public static VcodeEnum parse(Integer type) {

        // There is no fallback: an unknown type such as 9, or null, returns null, so callers must
        // check the result.
        return VALUES_MAP.get(type);

    }

    private final Integer type;

    public Integer getType() {

        return type;

    }

}
