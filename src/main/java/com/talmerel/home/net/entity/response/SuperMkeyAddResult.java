/*
 * Carries the single keyId string; Lombok @Data generates its accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SuperMkeyAddResult {

    private String keyId;

}
