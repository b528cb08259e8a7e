/*
 * Carries an offline password with start and end time strings, a time type and an authorization
 * count.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * Integer fields are boxed and stay null until set.
 */
@Data
public class GetOfflinePasswordResult {
    /**
     * 生效时间
     */
    private String startTime;
    /**
     * 失效时间
     */
    private String endTime;
    /**
     * 时间类型
     */
    private Integer timeType;
    /**
     * 授权次数
     */
    private Integer authCount;
    /**
     * 密码
     */
    private String pwd;
}
