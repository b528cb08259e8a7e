/*
 * Loads the member list of one home for the member management screen through the V1 person
 * service. Start and failure hooks are empty, so only a successful load changes the view.
 */
package com.talmerel.home.presenter.home.family;

import com.talmerel.home.fragment.home.family.MemberManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.HomePersonListRequest;
import com.talmerel.home.net.entity.response.HomePerson;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class MemberManagePresenter extends GPresenter<MemberManageFragment> {

    /**
     * Wraps the home id in a HomePersonListRequest and passes the returned list to the view
     * unchanged.
     */
    public void getMemberList(Long homeId) {
        BthomeApi.getHomePersonService()
                .homePersonList(new HomePersonListRequest(homeId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<HomePerson>>() {
                    @Override
                    protected void onResponse(List<HomePerson> result) {
                        getView().getMemberListSuccess(result);
                    }

                    // Failure is swallowed: no toast and no view callback, so the previous list
                    // stays on screen.
                    @Override
                    protected void onFail(BtbutlerNetException be) {

                    }

                    @Override
                    protected void onRequest() {

                    }
                });

    }

}
