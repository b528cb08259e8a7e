/*
 * Drives the card authorization detail screen with three calls against the lock authorization
 * service: getAuthDetail loads one authorization, updateAuth changes it and deleteAuth removes it.
 * Update and delete pass the "card" business type and show loading, success or fail tips, while
 * the load result goes to the view's transfer view instead. After a successful update the view
 * receives the owner name taken from the request that was sent, and after a successful delete the
 * page closes once the success tip is dismissed.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockCardDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

public class CabinetLockCardDetailPresenter extends GPresenter<CabinetLockCardDetailFragment> {
    /**
     * 查询授权明细
     *
     * @param request 请求参数
     */
    public void getAuthDetail(AuthInfoRequest request) {
        BthomeApi.getLockAuthService()
                .authInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AuthResult>() {
                    @Override
                    protected void onResponse(AuthResult response) {
                        // The transfer view is hidden before the result is handed to the view; on
                        // failure it switches to the error state with the server message instead
                        // of showing a tip.
                        getView().getTransferView().hide();
                        getView().getAuthInfoSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }

    /**
     * 修改授权（共用，根据业务分开）
     */
    public void updateAuth(AuthUpdateRequest request) {
        BthomeApi.getLockAuthService()
                .authUpdate("card", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_updating);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_update_success, null);
                        // The name comes from the request captured by this method, not from the
                        // response, which is Void, so the view sees exactly the name that was
                        // submitted.
                        getView().updateAuthSuccess(request.getOwnerName());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 删除授权（共用，根据业务分开）
     */
    public void deleteAuth(AuthDeleteRequest request) {
        BthomeApi.getLockAuthService()
                .authDelete("card", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        // popBack runs from the tip's dismiss listener, so the page closes only
                        // after the success tip goes away; a failed delete leaves the page open
                        // with a fail tip.
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
