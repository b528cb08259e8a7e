/*
 * Response holding one user id; Lombok @Data supplies accessors, equals and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class ManagerAddResult {
    private Integer userId;  //用户id
}
