/*
 * Lombok data class carrying an order's number, amount, pay time, source and package name.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class OrderResponse {
    private String orderNo;
    private Double totalMoney;
    private String payTime;
    private Integer source;
    private String packageName;
}
