/*
 * Staff detail holder; Lombok @Data generates accessors, equals, hashCode and toString, and times
 * stay as raw strings.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class StaffInfoResult {

    private Integer userId; // 用户id
    private String userName; // 用户名
    private String mobile;
    private String email;
    private String createUser;
    private String createTime;

}
