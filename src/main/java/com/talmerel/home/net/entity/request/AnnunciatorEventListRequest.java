/*
 * Carries the filters and paging for a device event list query: event type, time range, confirm
 * status, alarm flag, page number and size.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AnnunciatorEventListRequest {
    // 设备id
    private Long deviceId;
    // 事件类型
    private Integer eventType;
    // 开始时间
    private String startTime;
    // 结束时间
    private String endTime;
    // 确认状态
    private Integer confirmStatus;
    // 是否报警
    private Boolean isAlarm;
    // 页码
    private Integer pageNo;
    // 每页多少条
    private Integer pageSize;
}
