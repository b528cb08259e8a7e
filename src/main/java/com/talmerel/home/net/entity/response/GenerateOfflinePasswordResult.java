/*
 * Six-field data holder; @Data generates accessors, equals, hashCode and toString, and the boxed
 * Integer fields may be null.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class GenerateOfflinePasswordResult {

    private String startTime;

    private String endTime;

    private Integer timeType;

    private String pwd;

    private String pwdTitle;

    private Integer pwdNo;

}
