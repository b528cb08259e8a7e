/*
 * Presenter that loads one annunciator's details by ID through getAnnunciatorServiceV2() for
 * AnnunciatorAlarmInfoFragment, with no loading tip.
 */
package com.talmerel.home.presenter.device.annunciator;

import com.talmerel.home.fragment.device.annunciator.AnnunciatorAlarmInfoFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

public class AnnunciatorAlarmInfoModel extends GPresenter<AnnunciatorAlarmInfoFragment> {

    public void getDeviceInfo(Long id) {
        BthomeApi.getAnnunciatorServiceV2().annunciatorInfo(new AnnunciatorInfoRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorInfo data) {
                        // The transfer view is hidden before the data is delivered. On failure the
                        // transfer view shows its empty state with the error message instead, so
                        // the screen shows either the info or that message.
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, ex.getMessage());
                    }
                });
    }
}
