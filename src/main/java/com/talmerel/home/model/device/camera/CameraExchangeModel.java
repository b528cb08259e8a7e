/*
 * Sends a redemption request to the backend device service and reports the result through tips on
 * CameraExchangeFragment. A loading tip appears when the request starts. On success an update
 * event addressed to CameraICloudFragment is posted before the success tip. On failure the error
 * message is shown.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.camera.CameraExchangeFragment;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceRedeemRequest;
import com.talmerel.home.net.entity.request.DeviceRedeemResponse;

import org.greenrobot.eventbus.EventBus;

public class CameraExchangeModel extends BaseViewModel<CameraExchangeFragment> {
    public void redeem(DeviceRedeemRequest request){
        BthomeApi
                .getDeviceService()
                .redeem(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceRedeemResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(getString(R.string.tips_redeeming));
                    }

                    @Override
                    protected void onResponse(DeviceRedeemResponse deviceRedeemResponse) {
                        // The update event targets CameraICloudFragment rather than this screen.
                        EventBus.getDefault().post(EventMessage.create(CameraICloudFragment.class,new EventMessage.Update()));
                        // The success tip is given a null dismiss listener, so no navigation is
                        // tied to it here.
                        getView().showTipsSuccess(getString(R.string.tips_redemption_successful),null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
