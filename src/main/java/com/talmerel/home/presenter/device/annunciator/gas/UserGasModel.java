/*
 * Presenter for the gas annunciator user screen. It loads the annunciator's details by device id
 * and can cancel the device the user has received. Both requests go through getCompose() and
 * getRxLife() before subscribing, and all results are reported back to the UserGasFragment view.
 * Loading the details drives the view's transfer view. Cancelling drives tip dialogs and closes
 * the screen once it succeeds.
 */
package com.talmerel.home.presenter.device.annunciator.gas;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import org.greenrobot.eventbus.EventBus;

public class UserGasModel extends GPresenter<UserGasFragment> {

    /**
     * Requests the annunciator info for one device id. There is no onRequest override, so no
     * loading tip appears; the transfer view alone reflects the outcome.
     */
    public void getDeviceInfo(Long deviceId) {

        BthomeApi.getAnnunciatorServiceV2()
                .annunciatorInfo(new AnnunciatorInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {

                    @Override
                    protected void onResponse(AnnunciatorInfo annunciatorInfo) {
                        // The transfer view is hidden before the data is handed over, so a
                        // transfer state left by an earlier failed load does not stay in front of
                        // the content.
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(annunciatorInfo);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.dTag(TAG,e);
                        // A failure leaves the screen in the empty state with the exception's
                        // message rather than showing a dialog.
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, e.getMessage());
                    }
                });
    }

    /**
     * Cancels the received device identified by deviceId, showing a loading tip, then a success or
     * failure tip.
     */
    public void cancelReceived(Long deviceId) {

        BthomeApi.getDeviceService()
                .cancelReceived(new DeviceCancelReceivedRequest(deviceId))
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The refresh event and the pop are deferred to the success tip's
                        // dismissal, so the user sees the confirmation before the screen closes.
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The update event is addressed to TabDeviceFragment so the device
                                // tab can react before this screen pops off.
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // With a null dismiss listener the screen stays open after a failure, so
                        // the user can retry.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


}
