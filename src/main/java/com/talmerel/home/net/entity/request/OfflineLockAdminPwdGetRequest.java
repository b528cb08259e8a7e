package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 获取门锁离线管理密码Request
 */
@Data
public class OfflineLockAdminPwdGetRequest {

    /**
     * 门锁ID
     */
    private Long deviceId;

}
