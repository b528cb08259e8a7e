/*
 * Carries the filters and paging for a device notice list query: an event time range or a
 * year-month, the notice type, and page settings.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;

@Data
public class AnnunciatorNoticeListRequest {
    // 设备id
    private Long deviceId;
    // 开始时间
    private String eventStartTime;
    // 结束时间
    private String eventEndTime;
    // 按月查询时的年月
    private String eventYMTime;
    // 通知类型
    private Integer noticeType;
    // 页码
    private Integer pageNo;
    // 每页多少条
    private Integer pageSize;
}
