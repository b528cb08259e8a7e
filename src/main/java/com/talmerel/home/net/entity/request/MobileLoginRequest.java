package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 移动设备登录Request
 */
@Data
public class MobileLoginRequest {

    /**
     * 电话号码
     */
    private String mobile;

    /**
     * 验证码
     */
    private String vcode;

}
