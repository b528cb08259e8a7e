/*
 * Requests one page of a lock's event records from the server and passes them to
 * LockEventCloudFragment. getLockIotRecord builds the request and sends it through the lock
 * service. On success the view gets the record list; on error the message is toasted and
 * getRecordFail is called.
 */
package com.talmerel.home.presenter.home.lock.event;

import com.talmerel.home.fragment.home.lock.event.LockEventCloudFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockIotRecordRequest;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class LockEventCloudPresenter extends GPresenter<LockEventCloudFragment> {
    public void getLockIotRecord(Long deviceId, int pageNo) {
        LockIotRecordRequest request = new LockIotRecordRequest();
        request.setDeviceId(deviceId);
        request.setPageNo(pageNo);
        // Page size is fixed at 20 here, so callers choose only pageNo.
        request.setPageSize(20);
        BthomeApi.getLockService()
                .lockIotRecord(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockIotRecordResult>() {
                    @Override
                    protected void onResponse(LockIotRecordResult data) {
                        // Only the records list is forwarded to the view; other fields of the
                        // result are not used.
                        getView().getRecordSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getRecordFail();
                    }

                    @Override
                    protected void onRequest() {}
                });
    }
}
