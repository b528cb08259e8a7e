/*
 * Carries the paging, type, read-state and time filters for a user message list query, narrowed by
 * home and room.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AppUserMessageRequest {
    private Integer page;
    private Integer limit;
    private Integer type;
    private Integer msgType;
    private Integer isRead;
    private String startTime;
    private String endTime;
    private Long roomId;
    private Long homeId;
}
