/*
 * Holds the email, vcode and country sent to log in by email.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class EmailLoginRequest {
    private String email;
    private String vcode;
    private String country;
}
