/*
 * Request body carrying a single code string, with Lombok-generated accessors.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class BindWxRequest {

    private String code;
}
