package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 非法开锁报警配置请求
 */
@Data
public class LockIllegalAlarmRequest {
    /** 设备ID */
    private Long deviceId;
    
    /** 非法开锁报警功能状态 */
    private int status;
}
