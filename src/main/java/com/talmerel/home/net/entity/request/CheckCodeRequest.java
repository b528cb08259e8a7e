/*
 * Holds a type, endpoint, code and scene for one request.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class CheckCodeRequest {

    private Integer type;

    private String endpoint;

    private String vcode;

    private Integer scene;
}
