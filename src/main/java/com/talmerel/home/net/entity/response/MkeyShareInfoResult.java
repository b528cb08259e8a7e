/*
 * Carries the details of a shared key read from a response; Lombok @Data supplies its getters,
 * setters, equals, hashCode and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class MkeyShareInfoResult {

    private String keyId;
    private String mkeyName;
    private Integer authTime;
    private Integer timeLimit;
    private String startTime;
    private String endTime;
    //分享状态
    private Integer status;
    //是否有效
    private Integer isValid;

    private CreateUser createUser;

}
