/*
 * Lombok bean describing a visitor pass to add or edit, with time, party, car, face and access
 * lists.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class SceneVisitorAddOrEditRequest {
    private int id; //访客单Id
    private String visitorName;
    private String mobile;
    // 访客日期
    private String startTime;
    /**
     * Boxed Integer, so it can be null when unset, unlike the int id.
     */
    private Integer validTime;
    private Integer visitorNum;

    private String carNo;
    // 人脸图片url
    private String faceUrl;
    // 门禁id数组
    private Integer[] doorGateIdList;
    //电梯管控列表
    private Integer[] liftControlList;
}
