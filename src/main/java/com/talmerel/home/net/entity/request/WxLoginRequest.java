/*
 * Wraps the temporary WeChat login code; Lombok supplies both an empty and a one-argument
 * constructor.
 */
package com.talmerel.home.net.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WxLoginRequest {
    /**
     * 微信登陆后的临时code
     */
    private String code;
}
