/*
 * Presenter that fetches historical annunciator events for its fragment. The caller builds the
 * request with whatever filters and paging it carries. This class only relays that request and
 * routes the outcome to the fragment's success or failure method.
 */
package com.talmerel.home.presenter.device.annunciator;

import com.talmerel.home.fragment.device.annunciator.HistoricalEventFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;
import com.dalbezo.arch.presenter.GPresenter;

public class HistoricalEventModel extends GPresenter<HistoricalEventFragment> {

    public void getLog(AnnunciatorEventListRequest request) {
        BthomeApi.getAnnunciatorService()
                .annunciatorEventList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventPage>() {
                    @Override
                    protected void onResponse(AnnunciatorEventPage data) {
                        // Only the page's records are passed on; any other data on the page object
                        // is dropped here.
                        getView().getLogSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // Only the message text reaches the fragment, not the exception itself.
                        getView().getLogFail(exception.getMessage());
                    }
                });
    }
}
