/*
 * Updates one lock authorization on the server and then posts an EventBus update event so the
 * matching list screen refreshes. The auth type string is both the type passed to authUpdate and
 * the selector for which fragment receives the event.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.FingerFragment;
import com.talmerel.home.fragment.device.lock.OwnerDetailFragment;
import com.talmerel.home.fragment.device.lock.PwdFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;

import org.greenrobot.eventbus.EventBus;

public class OwnerDetailModel extends BaseViewModel<OwnerDetailFragment> {
    /**
     * type must not be null, because the response handler calls type.equals on it. Any value other
     * than "password" sends the update event to FingerFragment.
     */
    public void changeOwner(String type, AuthUpdateRequest request) {
        BthomeApi.getLockAuthService()
                .authUpdate(type, request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // The changing tip is raised from the subscriber's onRequest hook rather
                        // than before the call is built.
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Refresh the list screen matching the auth type
                        if (type.equals("password")) {
                            // The event is posted before the success tip appears, so the list can
                            // refresh while the tip is still showing; popBack waits for the tip to
                            // be dismissed.
                            EventBus.getDefault().post(EventMessage.create(PwdFragment.class, new EventMessage.Update()));
                        } else {
                            EventBus.getDefault().post(EventMessage.create(FingerFragment.class, new EventMessage.Update()));
                        }
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }
}
