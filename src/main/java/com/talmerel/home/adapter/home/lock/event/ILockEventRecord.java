package com.talmerel.home.adapter.home.lock.event;

/**
 * <p>package: com.talmerel.home.adapter.home.lock.event</p>
 * <p>class: ILockEventRecord</p>
 * 门锁事件接口
 */
public interface ILockEventRecord {

    /**
     * Text shown as one event line in a lock event group.
     */
    String getContent();
}
