/*
 * Presenter for the annunciator settings screen. It loads the device's details by ID through
 * getAnnunciatorServiceV2() and unbinds the device through getAnnunciatorService(). Loading feeds
 * AnnunciatorSetFragment or shows an empty-state message. A successful unbind waits for the
 * success tip to be dismissed, then refreshes the device tab and calls
 * popBack(MainFragment.class).
 */
package com.talmerel.home.presenter.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.request.AnnunciatorUnbindRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import org.greenrobot.eventbus.EventBus;

public class AnnunciatorSetModel extends GPresenter<AnnunciatorSetFragment> {

    public void getDeviceInfo(Long id) {
        BthomeApi.getAnnunciatorServiceV2().annunciatorInfo(new AnnunciatorInfoRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorInfo data) {
                        // On success the transfer view is hidden and the data is handed over. On
                        // failure the transfer view's empty state shows the error message in place
                        // of the settings.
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
     * A deleting tip covers the unbind request. On failure a fail tip shows the error text and no
     * navigation happens.
     */
    public void deleteDevice(Long id) {
        BthomeApi.getAnnunciatorService().annunciatorUnbind(new AnnunciatorUnbindRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The refresh is posted to the device tab, which lists devices,
                                // before popBack(MainFragment.class) leaves the settings screen.
                                // Both run only after the delete-success tip is dismissed.
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
