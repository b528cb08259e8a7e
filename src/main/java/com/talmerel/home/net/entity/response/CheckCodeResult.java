/*
 * Holds a verification-code check result: a boxed Boolean flag, which may be null, and a random
 * string.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class CheckCodeResult {

    //验证码生效状态
    private Boolean checked;

    //随机字符串
    private String uuid;

}
