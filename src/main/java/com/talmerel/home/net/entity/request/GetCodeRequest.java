package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 生成验证码
 */
@Data
public class GetCodeRequest {
    /**
     * 类型
     * 1邮箱
     * 2手机
     */
    private Integer type;
    /**
     * 邮件账号 or 手机号
     */
    private String endpoint;
    /**
     * 场景
     */
    private Integer scene;
}
