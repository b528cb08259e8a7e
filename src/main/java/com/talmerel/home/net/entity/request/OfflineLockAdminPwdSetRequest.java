package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 设置门锁离线管理密码 Request
 */
@Data
public class OfflineLockAdminPwdSetRequest {

    /**
     * 门锁ID
     */
    private Long deviceId;

    /**
     * 离线管理密码
     */
    private String offlineLockAdminPwd;

    /**
     * 传6位数字，格式如"02,09,13,23,17,11"
     */
    private String offlineLockAdminPwdRemember;

}
