/*
 * Wraps a single type value, with a Lombok one-argument constructor and accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class PaymentPriceListRequest {
    private Integer type;
}
