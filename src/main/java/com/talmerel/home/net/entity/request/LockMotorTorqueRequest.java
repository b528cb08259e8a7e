package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 锁舌力矩请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockMotorTorqueRequest {

    /**
     * 门锁id
     */
    private Long deviceId;

    /**
     * 力矩
     */
    private Integer torque;
}
