package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 删除房屋-免验证码方式
 */
@Data
public class LockDeleteNoCodeRequest {
    /**
     * 设备ID
     */
    private Long deviceId;

    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;


}
