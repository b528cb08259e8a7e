/* Replacement for the Downloader library (not served): builder of one download; enqueue starts it. */
package com.download.library;

import android.content.Context;

import java.io.File;

public class ResourceRequest {
    private final DownloadTask task;

    ResourceRequest(Context context, String url) {
        task = new DownloadTask(context, url);
    }

    public DownloadTask getDownloadTask() {
        return task;
    }

    /** Saves into dir; authority names the app's FileProvider used to open the file. */
    public ResourceRequest target(File dir, String authority) {
        task.targetDir = dir;
        task.authority = authority;
        return this;
    }

    public ResourceRequest quickProgress() {
        task.quickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String name, String value) {
        task.headers.put(name, value);
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enable) {
        task.enableIndicator = enable;
        return this;
    }

    /** Opens the file with a viewing app once it is downloaded. */
    public ResourceRequest autoOpenIgnoreMD5() {
        task.autoOpen = true;
        return this;
    }

    /** With false an existing file of the same name is overwritten, else a numbered name is used. */
    public ResourceRequest setUniquePath(boolean uniquePath) {
        task.uniquePath = uniquePath;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        task.retry = retry;
        return this;
    }

    /** Longest time in milliseconds a read may block before the attempt fails. */
    public ResourceRequest setBlockMaxTime(long millis) {
        task.blockMaxTime = millis;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        task.start(listener);
    }
}
