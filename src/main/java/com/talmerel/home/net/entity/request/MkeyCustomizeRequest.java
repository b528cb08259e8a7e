/*
 * Request body carrying a keyId and a keyName, neither with a constraint.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyCustomizeRequest {
    private String keyId;
    private String keyName;
}
