/*
 * Holds one price entry's id, name, amount, type, canSell and price, with Lombok-generated
 * accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class PaymentPrice {
    private Long id;
    private String name;
    private Integer amount;
    private Integer type;
    private Integer canSell;

    private Double price;
}
