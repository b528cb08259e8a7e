/*
 * Presenter for the alarm record list. It requests a page of annunciator events with the caller's
 * request and passes only the page's records to AlarmRecordFragment.
 */
package com.talmerel.home.presenter.device.annunciator;

import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;
import com.dalbezo.arch.presenter.GPresenter;

public class AlarmRecordModel extends GPresenter<AlarmRecordFragment> {

    public void getLog(AnnunciatorEventListRequest request) {
        BthomeApi.getAnnunciatorService().annunciatorEventList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventPage>() {
                    @Override
                    protected void onResponse(AnnunciatorEventPage data) {
                        // Only getRecords() is forwarded; the rest of the page object is dropped
                        // here. On failure just the message goes to getLogFail, and the view
                        // decides how to show it.
                        getView().getLogSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().getLogFail(ex.getMessage());
                    }
                });
    }
}
