/*
 * Adds or edits a home member on the server. On success each method posts an Update event
 * addressed to HomePersonFragment on the default EventBus and shows a success tip. It then calls
 * popBack when the tip is dismissed. On failure it shows the server's message, posts no event and
 * leaves this screen in place.
 */
package com.talmerel.home.model.home;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.HomePersonEditFragment;
import com.talmerel.home.fragment.home.HomePersonFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.HomePersonAddRequest;
import com.talmerel.home.net.entity.request.HomePersonEditRequest;

import org.greenrobot.eventbus.EventBus;

public class HomePersonEditModel extends BaseViewModel<HomePersonEditFragment> {
    public void addHomePerson(HomePersonAddRequest homePersonAddRequest) {
        BthomeApi
                .getHomePersonService()
                .homePersonAdd(homePersonAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The event is posted before the success tip is shown, so a listening
                        // HomePersonFragment is notified while this screen is still open.
                        EventBus.getDefault().post(EventMessage.create(HomePersonFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    public void editHomePerson(HomePersonEditRequest homePersonEditRequest) {
        BthomeApi
                .getHomePersonService()
                .homePersonEdit(homePersonEditRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Same event-then-tip-then-popBack order as addHomePerson, with the
                        // changing strings instead of the adding ones.
                        EventBus.getDefault().post(EventMessage.create(HomePersonFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
