/*
 * Holds a single real-name string, with Lombok supplying its accessors, equality and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UpdateRealnameRequest {
    /**
     * 真实姓名
     */
    private String realName;
}
