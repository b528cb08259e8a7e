package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 穿堂模式请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockPassRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 状态
     */
    private int status;
}
