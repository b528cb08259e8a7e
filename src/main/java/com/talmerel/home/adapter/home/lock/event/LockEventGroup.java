package com.talmerel.home.adapter.home.lock.event;

import java.util.List;

import lombok.Data;

/**
 * 门锁事件组
 *
 * @param <T> 事件接口类型
 */
@Data
public class LockEventGroup<T extends ILockEventRecord> {

    /**
     * 事件Title
     */
    private String title;

    /**
     * 事件集合
     */
    private List<T> recordList;
}
