/*
 * Presenter for the usage record screen that loads the user's info and a page of notice records
 * for the UsageRecordFragment. Each request uses the getCompose() and getRxLife() chain, and the
 * two methods report failure differently: one with a toast and one through a view callback.
 */
package com.talmerel.home.presenter.self.chargeuse;

import com.talmerel.home.fragment.self.chargeuse.UsageRecordFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorNoticeListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorNoticePage;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class UsageRecordModel extends GPresenter<UsageRecordFragment> {

    /**
     * Passes the user's info to getUserInfoSuccess; a failure only shows a toast and is not
     * reported to the view.
     */
    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult result) {
                        getView().getUserInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    /**
     * The request comes from the view unchanged, so any paging it carries is decided by the
     * fragment.
     */
    public void getLog(AnnunciatorNoticeListRequest request) {
        BthomeApi.getAnnunciatorService().annunciatorNoticeList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorNoticePage>() {
                    @Override
                    protected void onResponse(AnnunciatorNoticePage result) {
                        // Only the page's records list reaches the view; the page object itself is
                        // not passed on.
                        getView().getLogSuccess(result.getRecords());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Unlike getUserInfo, a failure here goes to the view through getLogFail
                        // with the message, so the fragment decides how to show it.
                        getView().getLogFail(e.getMessage());
                    }
                });
    }
}
