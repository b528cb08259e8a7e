/*
 * Top-level response envelope holding an Integer code, msg text and the property set in data.
 */
package com.talmerel.home.aliyun.iot.response.properties;

import lombok.Data;

@Data
public class PropertiesData {
    private Integer code;
    private String msg;
    private Params data;
}
