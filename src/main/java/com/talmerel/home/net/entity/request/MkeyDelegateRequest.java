/*
 * Request body pairing a keyId with an account string; no constraints.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyDelegateRequest {
    private String keyId;
    private String account;
}
