package com.talmerel.home.presenter.web;

import com.talmerel.home.fragment.web.WebFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * Web Presenter
 */
public class WebPresenter extends GPresenter<WebFragment> {
}
