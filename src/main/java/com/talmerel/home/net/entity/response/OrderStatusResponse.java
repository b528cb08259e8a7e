/*
 * Lombok data class pairing an order number with a title and an integer status.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class OrderStatusResponse {
    private String orderNo;
    private String title;
    private Integer orderStatus;
}
