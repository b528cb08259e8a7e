/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these person fields, and
 * Serializable allows instances to be serialized.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomePersonInfo2 implements Serializable {

    private Integer userId;

    private String userName;

    private String mobile;

    private String email;

    private String authData;

    private String createUser;

    private String createTime;
}
