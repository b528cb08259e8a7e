/*
 * Base for BleLockCallback whose progress and find only log, so subclasses need to implement only
 * failure and success.
 */
package com.talmerel.blelock.lock.callback;

import com.blankj.utilcode.util.LogUtils;

public abstract class BleLockResultCallback<T> implements BleLockCallback<T> {
    @Override
    public void progress(Integer currentTask, String message) {
        LogUtils.dTag("BleLockResultCallback", "progress: " + currentTask + " progressMessage: " + message);
    }

    @Override
    public void find() {
        LogUtils.dTag("BleLockResultCallback", "find");
    }
}
