/*
 * Presenter for a received door contact: it loads the device's details and lets the user give up
 * the received share. Loading drives the fragment's transfer view, hiding it when details arrive
 * and turning it into an empty state with the error text on failure. Giving up the share shows
 * loading and success tips. Only after the success tip is dismissed does it notify the device tab
 * and leave the page.
 */
package com.talmerel.home.presenter.device.annunciator.doorcontact;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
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

public class UserDoorcontactModel extends GPresenter<UserDoorcontactFragment> {

    public UserDoorcontactModel() {
    }

    public void getDeviceInfo(Long id) {
        BthomeApi.getAnnunciatorServiceV2()
                .annunciatorInfo(new AnnunciatorInfoRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorInfo data) {
                        // The transfer view is hidden before the data is handed over, so the
                        // details are not covered by a leftover state.
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // The exception is logged under TAG because the empty view only displays
                        // its message.
                        LogUtils.dTag(TAG, exception);
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, exception.getMessage());
                    }
                });
    }

    public void cancelReceived(Long id) {
        BthomeApi.getDeviceService()
                .cancelReceived(new DeviceCancelReceivedRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The request id is not needed after success; all follow-up work waits
                        // inside the dismiss listener.
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Posting inside onDismiss means TabDeviceFragment is told to
                                // update only after the user closes the tip, unlike the add flow,
                                // which posts straight away.
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // Without a dismiss listener, a failed cancel keeps the user on this page
                        // with the error message.
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }


}
