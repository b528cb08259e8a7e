package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 前后监控时间请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockMonitorIntervalRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 监控时间类型
     */
    private Integer type;
}
