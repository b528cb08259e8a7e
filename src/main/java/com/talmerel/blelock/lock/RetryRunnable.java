/*
 * Runnable that counts its runs and tells the subclass whether another attempt is allowed; call
 * setRetry first to set payload and limit.
 */
package com.talmerel.blelock.lock;

public abstract class RetryRunnable implements Runnable {
    private int maxRetryCount;
    private int retryCount = 0;
    private SingleDataInfo singleDataInfo;

    /**
     * 设置最大重试次数
     *
     * @param singleDataInfo
     * @param maxRetryCount
     */
    public void setRetry(SingleDataInfo singleDataInfo, int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        this.singleDataInfo = singleDataInfo;
        this.retryCount = 0;
    }

    @Override
    public void run() {
        // With a limit of 3, runs one and two get isRetry true and run three gets false.
        retryCount = retryCount + 1;
        run(singleDataInfo, retryCount < maxRetryCount);
    }

    /**
     * 执行任务
     */
    public abstract void run(SingleDataInfo singleDataInfo, boolean isRetry);
    
}
