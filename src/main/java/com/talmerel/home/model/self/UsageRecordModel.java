/*
 * Issues two requests for a usage-record screen and passes their results to the attached
 * UsageRecordFragment: the current user's info and one page of annunciator notices. Each call
 * applies getCompose and getRxLife before subscribing. Failures take different routes: a failed
 * user-info request only shows a short toast, while a failed notice-list request is handed back to
 * the view through getLogFail.
 */
package com.talmerel.home.model.self;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.self.UsageRecordFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorNoticeListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorNoticePage;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;

public class UsageRecordModel extends BaseViewModel<UsageRecordFragment> {

    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult userInfoResult) {
                        getView().getUserInfoSuccess(userInfoResult);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Only the records list of the returned page reaches the view, so any other fields on
     * AnnunciatorNoticePage are dropped here. The request object is passed through unchanged.
     */
    public void getLog(AnnunciatorNoticeListRequest request) {
        BthomeApi.getAnnunciatorService().annunciatorNoticeList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorNoticePage>() {
                    @Override
                    protected void onResponse(AnnunciatorNoticePage annunciatorNoticePage) {
                        getView().getLogSuccess(annunciatorNoticePage.getRecords());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().getLogFail(e.getMessage());
                    }
                });
    }
}
