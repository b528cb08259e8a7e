/*
 * Request body pairing a keyId with a shareId; Lombok generates the accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyClaimRequest {
    private String keyId;
    private String shareId;
}
