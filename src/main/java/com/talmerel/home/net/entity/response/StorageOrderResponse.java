/*
 * Order data holder whose wrapper-typed fields stay null when unset; Lombok @Data generates
 * accessors and equality.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class StorageOrderResponse {
    private String orderNo;
    private Double totalMoney;
    private String payTime;
    private Integer source;
    private String packageName;
    private Integer months;
    private Integer lifecycle;
    private Long spyholeId;
    private String spyholeDeviceSn;
}
