package com.talmerel.home.net.entity.request;

import lombok.Data;

/**
 * 确认用户消息
 */
@Data
public class UserMessageConfirmRequest {
    /**
     * 用户消息ID
     */
    private Long id;
}
