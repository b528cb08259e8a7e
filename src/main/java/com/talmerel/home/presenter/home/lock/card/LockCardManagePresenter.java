/*
 * Backs the card management screen. getCardList loads card-type auths for a device, updateCard
 * edits one and then reloads the list, and getLockInfo fetches lock details. getCardList hides the
 * view's transfer view on both success and failure. As a result, every list load, including the
 * one after an update, ends by clearing that loading view.
 */
package com.talmerel.home.presenter.home.lock.card;

import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.card.LockCardManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockCardManagePresenter extends GPresenter<LockCardManageFragment> {
    /**
     * The request is limited to AuthTypeEnum.Card's type id. The list goes to getPwdListSuccess
     * before the transfer view is hidden.
     */
    public void getCardList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> authResults) {
                        getView().getPwdListSuccess(authResults);
                        // 隐藏加载中
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Failures show only a toast, and the transfer view is still hidden below
                        // so the loading state does not stay on screen.
                        ToastUtils.showShort(e.getMessage());
                        // 隐藏加载中
                        getView().getTransferView().hide();
                    }
                });
    }

    /**
     * After a successful edit, the list is fetched again for the request's device id, so the edit
     * appears through a fresh server list rather than a local change. A failed edit leaves the
     * list as it was.
     */
    public void updateCard(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("card",request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success,null);
                        getCardList(request.getDeviceId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * Requests lock info for the device without auth amounts and passes it to getLockInfoSuccess.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lock) {
                        getView().getLockInfoSuccess(lock);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }
}
