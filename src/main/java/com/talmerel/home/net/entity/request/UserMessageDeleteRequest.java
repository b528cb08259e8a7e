/*
 * Names one user message to delete by its ID; the explicit constructor means no no-argument
 * constructor exists.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 删除用户消息
 */
@Data
public class UserMessageDeleteRequest {
    /**
     * 用户消息ID
     */
    private Long id;

    public UserMessageDeleteRequest(Long id) {
        this.id = id;
    }
}
