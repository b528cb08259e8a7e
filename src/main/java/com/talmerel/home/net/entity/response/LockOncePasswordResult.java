/*
 * Holds an id, a password and its masked form, and an expiry time String.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class LockOncePasswordResult {

    private Long id;

    private String password;

    private String maskPassword;

    private String expireTime;
}
