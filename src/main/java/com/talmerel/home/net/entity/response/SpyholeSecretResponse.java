/*
 * Holds a device's identifiers together with its product and device secrets, with Lombok @Data
 * accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class SpyholeSecretResponse {

    private Long id;

    private String productSecret;

    private String productKey;

    private String deviceSn;

    private String deviceSecret;
}
