/*
 * Loads one page of a lock's records from the server and passes them to the fragment, or toasts
 * the error and reports failure.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.lock.RecordIotFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockIotRecordRequest;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.blankj.utilcode.util.ToastUtils;

public class RecordIotModel extends BaseViewModel<RecordIotFragment> {
    public void getLockIotRecord(Long deviceId, int pageNo) {
        LockIotRecordRequest params = new LockIotRecordRequest();
        params.setDeviceId(deviceId);
        params.setPageNo(pageNo);
        // The page size is fixed at 20 entries, and pageNo is passed through unchanged.
        params.setPageSize(20);
        BthomeApi.getLockService().lockIotRecord(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<LockIotRecordResult>() {
            @Override
            protected void onResponse(LockIotRecordResult value) {
                getView().getRecordSuccess(value.getRecords());
            }

            @Override
            protected void onFail(NetException t) {
                // On failure the message is toasted and getRecordFail is called so the view can
                // react.
                ToastUtils.showShort(t.getMessage());
                getView().getRecordFail();
            }
        });
    }
}
