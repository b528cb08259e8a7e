package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 设置一次性密码请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockOncePasswordRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 状态
     */
    private Integer status;
}
