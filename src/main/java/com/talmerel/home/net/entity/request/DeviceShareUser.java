/*
 * Holds one share user's id, nickname, mobile, email and avatar; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class DeviceShareUser {
    /**
     * 用户ID
     */
    private Long id;
    /**
     * 用户昵称
     */
    private String userName;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 头像
     */
    private String headImgurl;
}
