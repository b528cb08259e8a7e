package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 设置开锁动作请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockOpenDirectionRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 开门方向类型
     */
    private Integer type;

}
