/*
 * Request body holding a single shareId; Lombok generates its getter and setter.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class MkeyShareInfoRequest {
    private String shareId;
}
