/*
 * Loads the latest alarm events for NewestAlarmFragment through the annunciator service. The view
 * gets only the records of the returned page on success and the error message on failure.
 */
package com.talmerel.home.presenter.home;

import com.talmerel.home.fragment.home.NewestAlarmFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;
import com.dalbezo.arch.presenter.GPresenter;

public class NewestAlarmModel extends GPresenter<NewestAlarmFragment> {

    public void getAlarmList(AnnunciatorEventListRequest request) {
        BthomeApi.getAnnunciatorService().annunciatorEventList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventPage>() {
                    @Override
                    protected void onResponse(AnnunciatorEventPage annunciatorEventPage) {
                        // Only getRecords() reaches the view, and any other fields of
                        // AnnunciatorEventPage are dropped here.
                        getView().getAlarmListSuccess(annunciatorEventPage.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // No toast here: the message text goes to the view to present.
                        getView().getAlarmListFail(e.getMessage());
                    }
                });
    }


}
