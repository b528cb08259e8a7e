/*
 * Presenter for the smoke annunciator user screen. It fetches annunciator details for a device id
 * and cancels a received device, reporting to UserSmokeFragment. Detail loading uses the view's
 * transfer view for its empty state. Cancelling uses loading, success and failure tips. On
 * success, dismissing the tip posts an update event to the device tab and pops this screen.
 */
package com.talmerel.home.presenter.device.annunciator.smoke;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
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

public class UserSmokeModel extends GPresenter<UserSmokeFragment> {

    /**
     * Loads the annunciator info for deviceId with no loading tip. Success hides the transfer
     * view, and failure shows its empty state.
     */
    public void getDeviceInfo(Long deviceId) {

        BthomeApi.getAnnunciatorServiceV2()
                .annunciatorInfo(new AnnunciatorInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {

                    @Override
                    protected void onResponse(AnnunciatorInfo annunciatorInfo) {
                        // Hidden first so an empty state from an earlier failed attempt does not
                        // cover the freshly delivered info.
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(annunciatorInfo);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.dTag(TAG,e);
                        // The failure is logged under TAG and then shown as the empty state,
                        // carrying the exception's message.
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, e.getMessage());
                    }
                });
    }

    /**
     * Sends a cancel-received request for deviceId. onRequest shows the canceling tip as the
     * request starts.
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
                        // Posting the event and popping both wait until the success tip is
                        // dismissed.
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The update event is aimed at TabDeviceFragment so the device
                                // list can refresh once this screen is gone.
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Passing a null listener means nothing runs on dismissal, and the screen
                        // stays where it is.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
