package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

/**
 * 告警通知分页对象
 */
@Data
public class AnnunciatorEventPage {

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 页长
     */
    private Integer pageSize;

    /**
     * 数据总数
     */
    private Long totalCount;

    /**
     * 数据集合
     */
    private List<AnnunciatorEvent> records;
}
