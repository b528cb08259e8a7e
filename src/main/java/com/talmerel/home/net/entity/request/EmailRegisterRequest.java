/*
 * Holds the email, vcode, openId and country sent for email registration.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class EmailRegisterRequest {
    private String email;
    private String vcode;
    private String openId;
    private String country;
}
