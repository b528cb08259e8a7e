/*
 * Lombok data holder carrying only the product code for an initialize-key request.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 获取初始化钥匙
 */
@Data
public class GetInitializeKeyRequest {
    private String productCode;

}
