/*
 * Backs the card list screen: getCardList fetches the card authorizations of one device and
 * deleteAuth removes one of them. The list request is filtered by AuthTypeEnum.Card's type id, and
 * its result or error goes to the CabinetLockCardFragment view and its transfer view. Deletion
 * uses the "card" business type, shows loading, success or fail tips, and tells the view through
 * deleteSuccess.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockCardFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;

public class CabinetLockCardPresenter extends GPresenter<CabinetLockCardFragment> {
    /**
     * 获取Card列表
     *
     * @param deviceId 设备id
     */
    public void getCardList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // The type id from AuthTypeEnum.Card limits the list to card authorizations.
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> response) {
                        getView().getTransferView().hide();
                        // The response list is passed on as received; nothing is filtered or
                        // sorted here, and an empty list still counts as success.
                        getView().getCardListSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }

    /**
     * 卡片删除授权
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
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                        // Unlike the detail screen, this path stays on the page: it shows the
                        // success tip and calls deleteSuccess right away instead of waiting for
                        // the tip to close.
                        getView().deleteSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
