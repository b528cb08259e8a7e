package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 删除房屋请求（需验证码）
 */
@Data
public class LockDeleteRequest {
    /**
     * 设备ID
     */
    private Long deviceId;

    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;

    /** 验证码 */
    private String vcode;

}
