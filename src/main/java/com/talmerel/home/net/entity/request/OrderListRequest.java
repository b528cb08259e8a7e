/*
 * Carries order list query fields; Lombok generates their accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 订单列表Request
 */
@Data
public class OrderListRequest {

    private Integer type;

    private Long actionObj;

}
