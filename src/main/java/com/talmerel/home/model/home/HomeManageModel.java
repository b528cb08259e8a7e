/*
 * Loads one home's detail and deletes a home by id. The detail load brackets the request with the
 * fragment's main loading indicator. Deletion reports through tips dialogs and tells the fragment
 * only after the success tip is dismissed.
 */
package com.talmerel.home.model.home;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.HomeManageFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.response.HomeInfo;
import com.blankj.utilcode.util.ToastUtils;

public class HomeManageModel extends BaseViewModel<HomeManageFragment> {
    /**
     * 查询家庭
     *
     * @param homeId
     */
    public void getHomeDetail(Long homeId) {
        BthomeApi
                .getHomeService()
                .getHomeInfo(homeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<HomeInfo>() {
                    @Override
                    protected void onRequest() {
                        getView().showMainLoading();
                    }

                    @Override
                    protected void onResponse(HomeInfo data) {
                        // The data goes to the fragment before the loading indicator is hidden.
                        // The failure path hides it as well, so the indicator is cleared on both
                        // outcomes.
                        getView().getHomeInfoSuccess(data);
                        getView().hideMainLoading();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideMainLoading();
                    }
                });
    }

    public void homeDelete(Long homeId) {
        BthomeApi
                .getHomeService()
                .homeDelete(homeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // deleteHomeSuccess runs from the dismiss listener, so the fragment acts
                        // on the deletion only after the success tip has closed.
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteHomeSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // On failure the fragment gets only the error tip, with no dismiss action,
                        // and is not told of any deletion.
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
