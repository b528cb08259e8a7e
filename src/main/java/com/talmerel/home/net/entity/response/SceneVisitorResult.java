/*
 * Holds a small subset of the visitor fields above, with Lombok @Data generating its accessors,
 * equals, hashCode and toString.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * 访客 dto 精简字段
 */
@Data
public class SceneVisitorResult {
    private int id;
    private String startTime;
    private int isShare;
    private int isReceive;
    private String visitorName;
    private String faceImgUrl;
}
