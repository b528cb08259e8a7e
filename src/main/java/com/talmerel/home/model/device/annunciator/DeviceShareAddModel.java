/*
 * Shares a device directly with another user for DeviceShareAddFragment. After a successful call
 * it asks DeviceShareFragment to reload its list, then closes this screen when the success tip is
 * dismissed.
 */
package com.talmerel.home.model.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.annunciator.DeviceShareAddFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceDirectShareRequest;

import org.greenrobot.eventbus.EventBus;

public class DeviceShareAddModel extends BaseViewModel<DeviceShareAddFragment> {

    /**
     * Sends the caller's DeviceDirectShareRequest through the device service, not the annunciator
     * service.
     */
    public void add(DeviceDirectShareRequest request){
        BthomeApi.getDeviceService()
                .directShare(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // Shows an adding tip while the share request runs.
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The update is posted before the tip is shown, so the share list can
                        // reload while the tip is still visible.
                        EventBus.getDefault().post(EventMessage.create(DeviceShareFragment.class,new EventMessage.Update()));

                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Returns one screen back, to the share list that was just told to
                                // refresh.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // On failure this screen stays open and no refresh is posted.
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

}
