package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 查询一次性密码列表请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockOncePasswordListRequest {

    /**
     * 单页数量
     */
    private Integer pageSize;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 门锁id
     */
    private Long deviceId;
}
