/*
 * Generic callback reporting progress, a find, failure with code and message, or a typed success.
 */
package com.talmerel.blelock.lock.callback;

public interface BleLockCallback<T> {

    void progress(Integer currentTask, String message);

    /**
     * 发现蓝牙广播
     */
    void find();

    void failure(int errorCode, String message);

    void success(T result);
}
