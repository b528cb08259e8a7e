package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 设备功能配置请求
 */
@Data
public class LockConfigFunctionRequest {
    /** 设备ID */
    private Long deviceId;
    
    /** 功能状态 */
    private Integer status;
}
