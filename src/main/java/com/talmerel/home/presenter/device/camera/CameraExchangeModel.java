/*
 * Sends a device redeem request to the backend and reports the result in the view's tip dialogs.
 * On success it posts an update event addressed to CameraICloudFragment through the default
 * EventBus, then shows the success tip.
 */
package com.talmerel.home.presenter.device.camera;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.camera.CameraExchangeFragment;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceRedeemRequest;
import com.talmerel.home.net.entity.request.DeviceRedeemResponse;
import com.dalbezo.arch.presenter.GPresenter;

import org.greenrobot.eventbus.EventBus;

public class CameraExchangeModel extends GPresenter<CameraExchangeFragment> {


    public void redeem(DeviceRedeemRequest deviceRedeemRequest) {
        BthomeApi.getDeviceService()
                .redeem(deviceRedeemRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceRedeemResponse>() {
                    @Override
                    protected void onRequest() {
                        // The loading tip is shown from onRequest, when the subscription starts,
                        // rather than before the call is built.
                        getView().showTipsLoading(getString(R.string.tips_redeeming));
                    }

                    @Override
                    protected void onResponse(DeviceRedeemResponse data) {
                        // The event names CameraICloudFragment as its target class and carries an
                        // Update payload. That screen can react to the redemption even though this
                        // presenter holds no reference to it.
                        EventBus.getDefault().post(EventMessage.create(CameraICloudFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(getString(R.string.tips_redemption_successful), null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        getView().showTipsFail(event.getMessage(), null);
                    }

                });
    }
}
