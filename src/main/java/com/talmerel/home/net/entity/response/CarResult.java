/*
 * Holds one vehicle record: ids for the record, user, scene and user info, a plate number, an int
 * review status and text timestamps; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class CarResult {

    /**
     * id
     */
    private int id;

    /**
     * 用户Id
     */
    private int userId;
    /**
     * 场景信息
     */
    private int sceneId;
    /**
     * 用户信息id
     */
    private int userInfoId;
    /**
     * 车牌号
     */
    private String carNo;
    /**
     * 审核状态
     */
    private int reviewStatus;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;


}
