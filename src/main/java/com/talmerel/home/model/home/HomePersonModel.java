/*
 * Lists a home's members and deletes a member, reporting both to HomePersonFragment. The list
 * request wraps the home id in a HomePersonListRequest. A delete wraps the member id in a
 * HomePersonDeleteRequest.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.HomePersonFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.HomePersonDeleteRequest;
import com.talmerel.home.net.entity.request.HomePersonListRequest;
import com.talmerel.home.net.entity.response.HomePerson;

import java.util.List;

public class HomePersonModel extends BaseViewModel<HomePersonFragment> {

    public void getHomePersonList(Long homeId) {
        BthomeApi
                .getHomePersonService()
                .homePersonList(new HomePersonListRequest(homeId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<HomePerson>>() {
                    @Override
                    protected void onResponse(List<HomePerson> data) {
                        // The list is passed on as received, empty or not; a failure switches the
                        // fragment to its failure layout with the error message.
                        getView().getHomePersonListSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showLayoutFail(e.getMessage());
                    }
                });
    }

    public void deleteHomePerson(Long homePersonId) {
        BthomeApi
                .getHomePersonService()
                .homePersonDelete(new HomePersonDeleteRequest(homePersonId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // closeItemSwipe runs on both outcomes, so the swiped row is closed
                        // whether or not the delete worked. On success the fragment is told of the
                        // deletion before the success tip appears.
                        getView().closeItemSwipe();
                        getView().deleteHomePersonSuccess();
                        getView().showTipsSuccess(R.string.tips_delete_success,null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().closeItemSwipe();
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
