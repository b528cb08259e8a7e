/*
 * Fetches one page of alarm events for HistoricalEventFragment and passes it on the same way
 * AlarmRecordModel does for its fragment.
 */
package com.talmerel.home.model.device.annunciator;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.annunciator.HistoricalEventFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;

/**
 * Bound to HistoricalEventFragment, whose getLogSuccess and getLogFail receive the results.
 */
public class HistoricalEventModel extends BaseViewModel<HistoricalEventFragment> {

    /**
     * 获取报警记录
     */
    public void getLog(AnnunciatorEventListRequest request){
        // The caller builds the list request, including any paging or filter fields, and it is
        // sent unchanged.
        BthomeApi.getAnnunciatorService()
                .annunciatorEventList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventPage>() {
                    @Override
                    protected void onResponse(AnnunciatorEventPage data) {
                        // Only the page's records reach the fragment; other page fields in the
                        // response are not used.
                        getView().getLogSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The fragment receives only the error message text.
                        getView().getLogFail(e.getMessage());
                    }
                });
    }

}
