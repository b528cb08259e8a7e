/*
 * Holds a single nickname string, with Lombok supplying its accessors, equality and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UpdateNicknameRequest {
    /**
     * 昵称
     */
    private String nickName;
}
