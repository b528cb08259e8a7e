/* Replacement for the Downloader library (not served): receives a download's progress and status
 * changes (DownloadTask.STATUS_*), on the main thread. */
package com.download.library;

public class DownloadListenerAdapter {

    /** @param length total bytes, -1 when the server did not say */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public void onDownloadStatusChanged(Extra extra, int status) {
    }
}
