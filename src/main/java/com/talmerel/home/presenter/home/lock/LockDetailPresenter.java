/*
 * Loads data for the lock detail screen: the lock's info, including the authorization amount, and
 * pages of its IoT records. A lock info failure shows an error state in the fragment's
 * TransferView, while a record failure only shows a toast, so paging problems leave the rest of
 * the screen in place.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockIotRecordRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

public class LockDetailPresenter extends GPresenter<LockDetailFragment> {
    public void getLockInfo(Long deviceId) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(deviceId);
        // Unlike the bind and info presenters, this request asks for the authorization amount.
        lockInfoRequest.setShowAuthAmount(true);
        BthomeApi.getLockServiceV2()
                .lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                        // The transfer view is hidden only after the data is handed over, so the
                        // loading or error overlay stays up until content exists.
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The error goes into the transfer view as TYPE_ERROR instead of a toast,
                        // replacing the screen content with the failure message.
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }

    /**
     * pageNo is passed through unchanged, so the fragment tracks which page comes next.
     */
    public void getLockIotRecord(Long id, int pageNo) {
        LockIotRecordRequest request = new LockIotRecordRequest();
        request.setDeviceId(id);
        request.setPageNo(pageNo);
        // Page size is fixed at 10, so a page with fewer than 10 records can mark the end of the
        // list.
        request.setPageSize(10);
        BthomeApi.getLockService()
                .lockIotRecord(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockIotRecordResult>() {
                    @Override
                    protected void onRequest() {
                    }

                    @Override
                    protected void onResponse(LockIotRecordResult data) {
                        // Only the record list is forwarded, not the rest of the result.
                        getView().getRecordSuccess(data.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
