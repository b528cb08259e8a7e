/*
 * Fetches one page of alarm events for AlarmRecordFragment and passes only the page's record list,
 * or the error message, to the fragment's two result methods.
 */
package com.talmerel.home.model.device.annunciator;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;

/**
 * @description 获取报警记录日志
 */
public class AlarmRecordModel extends BaseViewModel<AlarmRecordFragment> {

    /**
     * 获取报警记录
     */
    public void getLog(AnnunciatorEventListRequest request){
        BthomeApi.getAnnunciatorService()
                .annunciatorEventList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventPage>() {
                    @Override
                    protected void onResponse(AnnunciatorEventPage data) {
                        // Only getRecords() is passed on, so any other page fields in the response
                        // do not reach the fragment.
                        getView().getLogSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Only the exception's message reaches the fragment, not the exception
                        // itself.
                        getView().getLogFail(e.getMessage());
                    }
                });
    }

}
