/*
 * Presenter for the annunciator status screen. It loads device info by ID and turns defence on or
 * off from the form's one-key switch. The defence call is the only call here without getCompose()
 * and getRxLife(); it applies XApi.getScheduler() and binds with RxLife.to(getView()) directly.
 */
package com.talmerel.home.presenter.device.annunciator;

import com.talmerel.home.fragment.device.annunciator.AnnunciatorStatusFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.request.DefenceOperateRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.net.base.XApi;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.rxjava.rxlife.RxLife;

public class AnnunciatorStatusModel extends GPresenter<AnnunciatorStatusFragment> {

    public void getDeviceInfo(Long id) {
        BthomeApi.getAnnunciatorServiceV2().annunciatorInfo(new AnnunciatorInfoRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorInfo data) {
                        // Hiding the transfer view comes first, then the info is delivered. On
                        // failure the transfer view's empty state carries the error message.
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, ex.getMessage());
                    }
                });
    }

    /**
     * The switch's new state picks the call: isChecked true sends openDefence, and false sends
     * closeDefence. Both use a DefenceOperateRequest built from the same id, and no loading tip is
     * shown.
     */
    public void defence(Long id, boolean isChecked) {
        (isChecked ?
                BthomeApi.getDeviceOperateService().openDefence(new DefenceOperateRequest(id)) :
                BthomeApi.getDeviceOperateService().closeDefence(new DefenceOperateRequest(id)))
                .compose(XApi.getScheduler())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    // Success does nothing, so the switch keeps the state the user set.
                    @Override
                    protected void onResponse(Void data) {
                    }

                    // For example, with isChecked true a failed openDefence sets the switch back
                    // to false and then toasts the error message.
                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // Revert the switch to its previous state when the request fails
                        getView().getBinder().formOneKey.setChecked(!isChecked);
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }
}
