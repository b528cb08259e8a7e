/*
 * Holds a created payment order's subject, trade number, amount as text and order info.
 */
package com.talmerel.home.net.entity.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreatePayOrderResponse {

    private String subject;
    private String outTradeNo;
    private String totalAmount;
    private String orderInfoStr;//返回的订单信息

    /**
     * Gson maps the JSON key prepay_id onto this field.
     */
    @SerializedName("prepay_id")
    private String prepayId;

}
