/*
 * Holds the WeChat-login response payload as one data string.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class LoginByWechatResult {

    private String data;
}
