/*
 * Holds only the openId string for a WeChat login.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class LoginByWechatRequest {

    private String openId;

}
