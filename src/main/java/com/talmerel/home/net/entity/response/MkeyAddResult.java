/*
 * Response holding one string key id; Lombok @Data generates accessors, equals and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class MkeyAddResult {
    private String keyId;
}
