/*
 * Moves an account from oldEmail to newEmail, sending vcode alongside.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UpdateEmailRequest {

    private String oldEmail;
    private String newEmail;
    private String vcode;
}
