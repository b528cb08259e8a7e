/*
 * Holds one string payload; Lombok @Data generates accessors, equals and hashCode.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class BleModeKeyResult {

    private String data;
}
