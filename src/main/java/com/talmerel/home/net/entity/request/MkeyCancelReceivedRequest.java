/*
 * Request body with one keyId, set through the generated all-args constructor.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MkeyCancelReceivedRequest {
    private String keyId;
}
