/*
 * Carries an old mobile number, a new mobile number and a verification code as plain strings.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UpdateMobileRequest {
    /**
     * 旧手机号码
     */
    private String oldMobile;
    /**
     * 新手机号码
     */
    private String newMobile;
    /**
     * 验证码
     */
    private String vcode;
}
