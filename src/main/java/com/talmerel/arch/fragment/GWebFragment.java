/*
 * Base fragment that hosts an AgentWeb web view inside a container the caller gives. It forwards
 * pause, resume and destroy to the web view. Through pageNavigator it reports whether the page
 * starting to load is the first URL or another one. The web instance exists only between
 * initWebInto and releaseWeb, which runs when the view is destroyed and before every
 * re-initialization. Its settings turn off the cache and send downloads through a custom request
 * builder.
 */
package com.talmerel.arch.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.model.BaseViewModel;
import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;

/**
 * 网页相关基类
 *
 */
public abstract class GWebFragment<B extends ViewBinding, M extends BaseViewModel<?>> extends GFragment<B, M>
{
    
    private AgentWeb mAgentWeb;
    private String mUrl;
    
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //开始网页加载
            if (url.equals(mUrl)) {
                //加载的是初始页面
                pageNavigator(View.GONE);
            } else {
                //加载的是其他页面
                pageNavigator(View.VISIBLE);
            }
        }
        
    };
    
    /**
     * 根据当前加载的页面切换导航的显示状态
     *
     * @param tag View.GONE 或 View.VISIBLE
     */
    public abstract void pageNavigator(int tag);
    
    /**
     * 返回上一个网页
     *
     * @return 返回是否成功
     */
    public boolean webPageBack() {
        // Valid only after initWebInto and before the view is destroyed, because the field is null
        // at any other time.
        return mAgentWeb.back();
    }
    
    /**
     * 初始化webview
     *
     * @param mWebBox 父容器
     */
    public void initWebInto(ViewGroup mWebBox, String url) {
        // Releasing first lets this be called again with a new URL without leaving the old web
        // view in the container.
        releaseWeb();
        mUrl = url;
        // The -1, -1 parameters are MATCH_PARENT for width and height. go(url) starts loading
        // right away, so mUrl must be set just before for onPageStarted to compare against it.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(mWebBox, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator().setAgentWebWebSettings(getSettings()).setWebViewClient(mWebViewClient)
                .createAgentWeb().ready().go(url);
    }
    
    @Override
    public void onPause() {
        // The web view is paused before the fragment's own onPause and resumed after its onResume.
        // Both calls are skipped while no web view is set up.
        if (mAgentWeb != null) {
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
        // The parent layout is fetched before destroy so that it can still be detached from its
        // container afterwards.
        View webParent = mAgentWeb.getWebCreator().getWebParentLayout();
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (webParent != null && webParent.getParent() instanceof ViewGroup) {
            ((ViewGroup) webParent.getParent()).removeView(webParent);
        }
        // Clearing the field makes later calls return early and stops the pause and resume
        // forwarding.
        mAgentWeb = null;
    }
    
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            
            // Separate from the fragment's field of the same name. It holds the instance passed to
            // bindAgentWebSupport, and setDownloader needs it for the permission interceptor.
            private AgentWeb mAgentWeb;
            
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }
            
            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                // LOAD_NO_CACHE makes every page load come from the network instead of the cache.
                iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                return iAgentWebSettings;
            }
            
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The listener passed in is replaced by a DefaultDownloadImpl whose requests are
                // built by createResourceRequest below.
                return super.setDownloader(webView, new DefaultDownloadImpl(GWebFragment.this.getActivity(), webView,
                                                                            mAgentWeb.getPermissionInterceptor()) {
                    @Override
                    public ResourceRequest createResourceRequest(String url) {
                        
                        // Each download request is set to quick progress, shows an indicator, uses
                        // autoOpenIgnoreMD5 and is given setRetry(5).
                        ResourceRequest request = DownloadImpl.getInstance(GWebFragment.this.getContext()).url(url).quickProgress()
                                .addHeader("", "").setEnableIndicator(true).autoOpenIgnoreMD5().setRetry(5)
                                .setBlockMaxTime(10 * 10000);
                        
                        return request;
                    }
                });
            }
            
        };
    }
}
