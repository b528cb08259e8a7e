/*
 * Holds an admin code, user code and auth key; Lombok @Data generates the accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class GetAuthKeyResult {
    /**
     * 管理员编码
     */
    private String adminCode;
    /**
     * 用户编码
     */
    private String userCode;
    /**
     * 认证密钥
     */
    private String authKey;
}
