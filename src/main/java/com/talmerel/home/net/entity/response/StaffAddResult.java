/*
 * Holds one boxed user id, null when unset, with Lombok @Data accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class StaffAddResult {
    private Integer userId;
}
