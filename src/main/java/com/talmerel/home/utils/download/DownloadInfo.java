package com.talmerel.home.utils.download;

/**
 * State of one download: bytes so far against the total, and the body once it is complete.
 */
public class DownloadInfo {

    private final String url;

    private long total;

    private long downloaded;

    private String data;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Fraction done, 0 to 1; 0 while the total is unknown.
     */
    public float getProgress() {
        // A total of 0 or less means unknown and gives 0. Example: 512 of 2048 bytes gives 0.25.
        return total > 0 ? (float) downloaded / total : 0f;
    }

    /**
     * The downloaded body as UTF-8 text; null until the download completes.
     */
    public String getData() {
        return data;
    }

    /**
     * These setters are package-private, so only the download code in this package fills in the
     * state.
     */
    void setTotal(long total) {
        this.total = total;
    }

    void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    void setData(String data) {
        this.data = data;
    }
}
