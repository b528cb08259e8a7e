package com.talmerel.home.net.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 行为/告警记录请求对象
 */
@ToString
@Setter
@Getter
@EqualsAndHashCode
public class LockIotRecordRequest {

    /**
     * 设备 ID
     */
    private Long deviceId;

    /**
     * 起始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 单页数目
     */
    private Integer pageSize;

}
