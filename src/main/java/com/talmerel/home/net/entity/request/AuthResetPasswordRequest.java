/*
 * Pairs a new password with the device's unique string identifier.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AuthResetPasswordRequest {

    /**
     * 重置密码
     */
    private String password;

    /**
     * 设备唯一Id
     */
    private String uuid;
}
