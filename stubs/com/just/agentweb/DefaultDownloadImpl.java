/* Replacement for AgentWeb (not served): WebView download listener that hands each download to the
 * request built by createResourceRequest (the Downloader library). */
package com.just.agentweb;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        // Ignores webView and permissionInterceptor, which AgentWeb's own class uses.
        this.activity = activity;
    }

    protected ResourceRequest createResourceRequest(String url) {
        return DownloadImpl.getInstance(activity).url(url);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        createResourceRequest(url).enqueue(new DownloadListenerAdapter());
    }
}
