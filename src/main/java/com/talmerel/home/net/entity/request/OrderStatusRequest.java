package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 订单状态获取Request
 */
@Data
public class OrderStatusRequest {

    /**
     * 订单号
     */
    private String orderNo;

}
