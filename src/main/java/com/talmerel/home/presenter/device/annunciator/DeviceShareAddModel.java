/*
 * Presenter that submits a direct device-share request for its fragment and reports the outcome
 * through the fragment's tip dialogs. A single call to add drives the whole flow. It shows a
 * loading tip when the request starts. On success it notifies the share list screen and leaves the
 * page; on failure it shows a tip carrying the error message.
 */
package com.talmerel.home.presenter.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.annunciator.DeviceShareAddFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceDirectShareRequest;
import com.dalbezo.arch.presenter.GPresenter;

import org.greenrobot.eventbus.EventBus;

public class DeviceShareAddModel extends GPresenter<DeviceShareAddFragment> {

    public DeviceShareAddModel() {
    }

    public void add(DeviceDirectShareRequest request) {
        BthomeApi.getDeviceService()
                .directShare(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The event is addressed to DeviceShareFragment's class so that screen can
                        // react to the new share. It is posted before the success tip appears, not
                        // on dismissal.
                        EventBus.getDefault().post(EventMessage.create(DeviceShareFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Leaving the page waits for the success tip to be dismissed, so
                                // the confirmation is seen first.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // With a null dismiss listener, a failure keeps the user on this page so
                        // the share can be retried.
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

}
