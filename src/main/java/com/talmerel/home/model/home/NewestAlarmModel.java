/*
 * Requests one page of alarm events and hands the fragment either the page's records or, if the
 * request fails, the error message.
 */
package com.talmerel.home.model.home;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.home.NewestAlarmFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;

public class NewestAlarmModel extends BaseViewModel<NewestAlarmFragment> {
    public void getAlarmList(AnnunciatorEventListRequest annunciatorEventListRequest) {
        BthomeApi
                .getAnnunciatorService()
                .annunciatorEventList(annunciatorEventListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventPage>() {
                    @Override
                    protected void onResponse(AnnunciatorEventPage data) {
                        // Only getRecords() is passed on; the fragment receives no other data from
                        // the page response.
                        getView().getAlarmListSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().getAlarmListFail(e.getMessage());
                    }
                });
    }
}
