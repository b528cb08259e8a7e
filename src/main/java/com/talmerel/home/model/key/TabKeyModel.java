/*
 * Lists the user's keys and deletes a received key for the key tab fragment, each through
 * BthomeApi's Mkey service with getCompose() and getRxLife() and an ApiSubscriber that reports to
 * TabKeyFragment.
 */
package com.talmerel.home.model.key;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.key.TabKeyFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class TabKeyModel extends BaseViewModel<TabKeyFragment> {

    public void getMkeyList(MkeyListRequest request) {
        BthomeApi.getMkeyService().mkeyList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<MkeyResult>>() {
                    @Override
                    protected void onResponse(List<MkeyResult> data) {
                        // finishActionRun is called after success and after failure, so the action
                        // that triggered the load is ended on either outcome.
                        getView().getMkeyListSuccess(data);
                        getView().finishActionRun();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().finishActionRun();
                    }
                });
    }

    public void deleteMkey(String mkeyId) {
        // The loading tip is shown directly before the call, not from onRequest as the other
        // models do.
        getView().showTipsLoading(R.string.tips_deleting);

        // Deleting here sends the cancel-received request built from the key id alone.
        BthomeApi.getMkeyService().mkeyCancelReceived(new MkeyCancelReceivedRequest(mkeyId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The swipe is closed on both outcomes; on success the view removes the
                        // key before the success tip appears.
                        getView().closeItemSwipe();
                        getView().deleteMkeySuccess();
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().closeItemSwipe();
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
