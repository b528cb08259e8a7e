package com.talmerel.home.net.entity.response;

import lombok.Data;

/**
 * 门锁时间校验请求返回实体对象
 */
@Data
public class LockTimeSyncResult {

    /**
     * 锁端设置的时间
     */
    private String time;

}
