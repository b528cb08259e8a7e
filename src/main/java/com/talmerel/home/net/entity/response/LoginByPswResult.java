/*
 * Holds the password-login response payload as one data string.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class LoginByPswResult {

    private String data;
}
