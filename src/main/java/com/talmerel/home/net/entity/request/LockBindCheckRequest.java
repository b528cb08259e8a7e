/*
 * Holds only a mac string; Lombok @Data generates its getter, setter and equality.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LockBindCheckRequest {
    private String mac;
}
