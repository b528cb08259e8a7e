/*
 * Request body holding a single keyId; Lombok generates its getter and setter.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyShareCancelRequest {
    private String keyId;
}
