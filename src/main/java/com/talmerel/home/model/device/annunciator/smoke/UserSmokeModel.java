/*
 * Backs the screen for a smoke alarm the user has received. It fetches the alarm's info and lets
 * the user cancel the receipt. Each request goes through getCompose() and getRxLife() and reports
 * to the fragment via getView(). An info failure switches the transfer view to its empty layout in
 * place of device data.
 */
package com.talmerel.home.model.device.annunciator.smoke;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.blankj.utilcode.util.LogUtils;
import com.talmerel.arch.view.custom.EmptyView;

import org.greenrobot.eventbus.EventBus;

public class UserSmokeModel extends BaseViewModel<UserSmokeFragment> {
    /**
     * Requests annunciator info for the given device id. On success, the transfer view is hidden
     * before the fragment receives the data.
     */
    public void getDeviceInfo(Long deviceId) {
        BthomeApi.getAnnunciatorService().annunciatorInfo(new AnnunciatorInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorInfo data) {
                        getView().getTransfer().hide();
                        getView().getDeviceInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A failure is logged, then shown as the empty layout with the server
                        // message and the no-device icon, so the user sees why no data appears.
                        LogUtils.dTag(TAG, e);
                        getView().getTransfer().setEmpty(e.getMessage(), R.mipmap.ic_no_device);
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }

    /**
     * Sends the cancel-receipt request for the smoke device. The loading tip from onRequest is
     * replaced by the success or failure tip.
     */
    public void cancelReceived(Long deviceId) {
        BthomeApi.getDeviceService().cancelReceived(new DeviceCancelReceivedRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // This runs only once the success tip is dismissed. The home and
                                // device tabs are sent Update events first, and the screen is
                                // popped afterwards.
                                EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The failure tip carries no dismiss listener, so the screen remains open
                        // after an error.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
