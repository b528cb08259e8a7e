package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * @Description 设置延迟关门请求
 */
@Data
public class LockDelayCloseTimeRequest {
    /**
     * 设备id
     */
    private Long deviceId;

    /**
     * 时间
     */
    private Integer time;
}
