/*
 * A web screen that reads a URL and a title from its start data, shows the title in a title bar
 * with a back button, and loads the URL through the base fragment. pageNavigator keeps track of
 * whether the browser is on the start page, and the back button uses that to decide between
 * leaving the fragment and stepping back in web history.
 */
package com.talmerel.home.fragment.web;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentWebBinding;
import com.talmerel.home.presenter.web.WebPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = WebPresenter.class, viewBinding = FragmentWebBinding.class)
public class WebFragment extends GWebFragment<FragmentWebBinding, WebPresenter> {

    private String url;
    /**
     * Starts true, so Back closes the fragment until some other page has started loading.
     */
    private boolean isIndex = true;

    private String title;

    @Override
    public void initData() {
        // Start data slot 0 holds the URL and slot 1 holds the title.
        url = getStartData(0);
        title = getStartData(1);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void pageNavigator(int tag) {
        // True only when the base class reports GONE, meaning the start URL is loading.
        this.isIndex = isIndex = View.GONE == tag;
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void loadData() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void openUrl(String url) {
        // Replaces the current browser with a new one at this URL, which also becomes the new
        // start page for the back-button logic.
        initWebInto(getBinder().llWeb, url);
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(title)){
            setTitle(title);
            getTitleBar().setTitle(title);
        }
        // With an empty URL no browser is created.
        if (!TextUtils.isEmpty(url)) {
            LogUtils.dTag(TAG, url);
            initWebInto(getBinder().llWeb, url);
        }
    }

    public void showTitle(Boolean isShow) {
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // On the start page Back closes the fragment; otherwise it steps back in web
                // history, or closes the fragment when there is none.
                if (isIndex) {
                    WebFragment.this.popBack();
                } else if (!WebFragment.this.webPageBack()) {
                    WebFragment.this.popBack();
                }
            }
        });
        // The shared style is applied after the icon and title are set.
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }
}
