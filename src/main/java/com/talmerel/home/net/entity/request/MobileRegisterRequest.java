package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 移动设备注册Request
 */
@Data
public class MobileRegisterRequest {

    /**
     * 电话号码
     */
    private String mobile;

    /**
     * 验证码
     */
    private String vcode;

    /**
     * 第三方登录openId
     */
    private String openId;

}
