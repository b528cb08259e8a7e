/*
 * Lombok bean holding a scene member's details, face image and access lists.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneMemberAddOrUpdateRequest {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;//成员Id
    private String identity;
    private String name;
    private String mobile;
    private String cardType;
    private String cardNo;
    private String faceUrl;
    private Integer[] doorGateIdList;
    private Integer[] liftControlList;
}
