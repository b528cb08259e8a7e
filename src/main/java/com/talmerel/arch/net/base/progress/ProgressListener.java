/*
 * Callback pair that reports transferred bytes against a total, or a failure.
 */
package com.talmerel.arch.net.base.progress;

public interface ProgressListener {

    void onProgress(long progress, long total);

    void onError(Throwable e);

}
