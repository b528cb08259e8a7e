/*
 * Request body for creating a payment order from a package.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CreatePayOrderRequest {
    //渠道提交
    public Integer  source;
    //套餐id
    private Long packageId;
    //业务操作类型
    private Integer type;

    //操作对象id
    private Long actionObjId;

    /**
     * Stays 1 unless the setter changes it.
     */
    private Integer sourceType=1;
}
