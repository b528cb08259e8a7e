/*
 * Backs the card-add screen: getLockInfo loads lock details for a device and addAuth registers a
 * card authorization. Both calls go through the presenter's getCompose() and getRxLife() before
 * subscribing, and report back only through the CabinetLockCardAddFragment view. A lock info
 * failure is shown in the view's transfer error state, while an add failure appears as a fail tip.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockCardAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ThreadUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

public class CabinetLockCardAddPresenter extends GPresenter<CabinetLockCardAddFragment> {
    /**
     * 获取锁信息
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // The flag is set to false, so the request does not ask for authorization amounts.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult response) {
                        getView().getTransferView().hide();
                        getView().getLockInfoSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }

    /**
     * 添加授权（共用，业务类型区分）
     */
    public void addAuth(AuthAddRequest request) {
        // The literal "card" is the business type passed to the shared authAdd call; the detail
        // and list presenters pass the same value for update and delete.
        BthomeApi.getLockAuthService()
                .authAdd("card", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_add_success, null);
                        // The pop is posted to the main thread with a 1000 ms delay, so the
                        // success tip stays visible for one second before the page closes;
                        // getView() is read inside run(), when the delay ends.
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getView().popBack();
                            }
                        }, 1000);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
