/*
 * Loads the home list and maps the outcome to the fragment's list states. The list shows its
 * loading state from onRequest, then either the homes or the empty state.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.home.HomeListFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.response.Home;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class HomeListModel extends BaseViewModel<HomeListFragment> {
    public void getHomeList() {
        BthomeApi
                .getHomeService()
                .homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onRequest() {
                        getView().showRvLoading();
                    }

                    @Override
                    protected void onResponse(List<Home> data) {
                        // An empty list shows the empty state instead of calling
                        // getHomeListSuccess, so from here that method only receives a non-empty
                        // list.
                        if (data.size() == 0) {
                            getView().showRvEmpty();
                        } else {
                            getView().getHomeListSuccess(data);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A failure also shows the empty state, with the error message as a toast
                        // on top.
                        getView().showRvEmpty();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
