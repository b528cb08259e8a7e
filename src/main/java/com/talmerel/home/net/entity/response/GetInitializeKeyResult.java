/*
 * Carries one initialize key string, with accessors generated by Lombok @Data.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class GetInitializeKeyResult {
    /**
     * 初始化密钥
     */
    private String initializeKey;
}
