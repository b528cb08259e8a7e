/*
 * Login request with a token; type starts at 1 and country is never null by default.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class UmengLoginRequest {

    private String token;
    private int type = 1;
    private String country = "";
}
