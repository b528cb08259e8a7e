/*
 * Request body naming a key by deviceId and keyId; both nullable.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyDeleteRequest {
    private Long deviceId;
    private String keyId;
}
