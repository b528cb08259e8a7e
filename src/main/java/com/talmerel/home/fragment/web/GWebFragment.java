/*
 * An abstract base fragment that hosts an AgentWeb browser inside a container supplied by the
 * subclass. It loads a start URL with caching turned off and its own download handling.
 * initWebInto releases any earlier browser, records the start URL and builds a new browser. The
 * WebViewClient then compares each page start with that URL and reports View.GONE or View.VISIBLE
 * to the subclass through pageNavigator. onPause and onResume forward to the browser's lifecycle,
 * and onDestroyView destroys the browser and detaches it. webPageBack needs initWebInto to have
 * run first, because mAgentWeb is null until then.
 */
package com.talmerel.home.fragment.web;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.presenter.GPresenter;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;

public abstract class GWebFragment<B extends ViewBinding, P extends GPresenter<? extends Fragment>> extends GFragment<B, P>  {
    private AgentWeb mAgentWeb;
    private String mUrl;
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The comparison is an exact string match, so a redirect or a trailing-slash variant
            // of the start URL counts as a different page and reports VISIBLE.
            if (url.equals(mUrl)){
                pageNavigator(View.GONE);
            }else {
                pageNavigator(View.VISIBLE);
            }
        }
    };

    /**
     * Receives View.GONE when the page now starting is the start URL, and View.VISIBLE for any
     * other page.
     */
    public abstract void pageNavigator(int tag);

    //web页面返回
    public boolean webPageBack() {
        // Returns true when the browser stepped back in its history, and false when there was
        // nothing to go back to, which lets callers fall back to closing the fragment.
        return mAgentWeb.back();
    }

    public void initWebInto(ViewGroup llWeb, String url) {
        // Tearing down the old browser first keeps a second call from leaving two browsers
        // attached and running in the same container.
        releaseWeb();
        // Set before go(url), so the first onPageStarted already compares against the new start
        // URL.
        this.mUrl = url;
        // -1 is MATCH_PARENT, so the browser fills llWeb in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // The browser is paused before the fragment's own pause, and on resume it is resumed
            // after it.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroyView() {
        releaseWeb();
        super.onDestroyView();
    }

    private void releaseWeb() {
        if (mAgentWeb == null) {
            return;
        }
        // The parent layout is captured before onDestroy so it can still be detached from the
        // container afterwards.
        View webParent = mAgentWeb.getWebCreator().getWebParentLayout();
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Detaching the layout frees the container to host a new browser on a later initWebInto.
        if (webParent != null && webParent.getParent() instanceof ViewGroup) {
            ((ViewGroup) webParent.getParent()).removeView(webParent);
        }
        // Clearing the field makes the lifecycle callbacks skip the browser and turns a repeated
        // release into a no-op.
        mAgentWeb = null;
    }

    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            // Shadows the fragment's field; it is filled by bindAgentWebSupport and read in
            // setDownloader, so binding must happen before the downloader is set.
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                IAgentWebSettings settings = super.toSetting(webView);
                settings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//禁止缓存
                return settings;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The supplied downloadListener is not used; downloads go through a
                // DefaultDownloadImpl that uses this browser's permission interceptor.
                return super.setDownloader(webView, new DefaultDownloadImpl(GWebFragment.this.getActivity(), webView, mAgentWeb.getPermissionInterceptor()) {
                    @Override
                    public ResourceRequest createResourceRequest(String url) {
                        // Each download retries up to 5 times and may block for at most 100000 ms
                        // (100 s).
                        return DownloadImpl.getInstance(GWebFragment.this.getContext())
                                .url(url)
                                .quickProgress()
                                .addHeader("", "")
                                .setEnableIndicator(true)
                                .autoOpenIgnoreMD5()
                                .setRetry(5)
                                .setBlockMaxTime(100000L);
                    }
                });
            }
        };
    }

};
