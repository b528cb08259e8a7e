package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 查询门锁列表请求对象
 */
@ToString
@Setter
@Data
@EqualsAndHashCode
public class LockListRequest {

    /**
     * 查询数量
     */
    private Integer limit;

    /**
     * 房间 ID
     */
    private Long roomId;

    /**
     * 家庭 ID
     */
    private Long homeId;

    /**
     * 绑定状态过滤
     */
    private Boolean unBinded;

    /**
     * 是否共享
     */
    private Boolean shared;
}
