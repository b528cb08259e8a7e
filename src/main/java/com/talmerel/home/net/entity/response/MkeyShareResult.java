/*
 * Wraps a single share identifier from a response; Lombok @Data generates its accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class MkeyShareResult {

    private String shareId;

}
