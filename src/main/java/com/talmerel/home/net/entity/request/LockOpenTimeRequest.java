package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 开锁时间请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockOpenTimeRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 开锁时间类型
     */
    private Integer openTime;
}
