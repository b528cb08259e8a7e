/*
 * Wraps a single string field, data; Lombok's @Data generates its accessors.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class WxLoginResult {

    private String data;
}
