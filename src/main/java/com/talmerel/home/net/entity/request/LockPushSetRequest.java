package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 门锁消息接收设置请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockPushSetRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 推送状态
     */
    private Integer pushStatus;
}
