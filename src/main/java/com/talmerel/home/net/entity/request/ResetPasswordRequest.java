/*
 * Groups an Integer type with endpoint, vcode and password strings; Lombok generates accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class ResetPasswordRequest {
    private Integer type;
    private String endpoint;
    private String vcode;
    private String password;
}
