package com.talmerel.home.net.entity.response;

import java.util.List;

import lombok.Data;

/**
 * 分页数据
 *
 */
@Data
public class AnnunciatorNoticePage {

    /**
     * 第几页
     */
    private Integer pageNo;

    /**
     * 每页数
     */
    private Integer pageSize;

    /**
     * 总数
     */
    private Long totalCount;

    /**
     * 记录列表
     */
    private List<AnnunciatorNotice> records;

}
