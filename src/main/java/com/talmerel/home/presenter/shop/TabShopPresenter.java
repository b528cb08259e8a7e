/*
 * Presenter for the shop tab that declares no members and relies on GPresenter entirely.
 */
package com.talmerel.home.presenter.shop;

import com.talmerel.home.fragment.shop.TabShopFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class TabShopPresenter extends GPresenter<TabShopFragment> {

}
