/*
 * Carries a single Long id; Lombok @Data generates its getter and setter.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class ReceiveFreeStorageRequest {
    private Long id;
}
