/*
 * Presenter that saves edited alarm-receiver contact info. It sends the request under a changing
 * tip. After a successful save it tells AnnunciatorSetFragment to update and leaves the screen.
 */
package com.talmerel.home.presenter.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.annunciator.AlarmReceiveListEditFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorContactInfoEditRequest;
import com.dalbezo.arch.presenter.GPresenter;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceiveListEditModel extends GPresenter<AlarmReceiveListEditFragment> {

    public void save(AnnunciatorContactInfoEditRequest request) {
        BthomeApi.getAnnunciatorService().annunciatorContactInfoEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The event post and popBack run only once the success tip is dismissed.
                        // The user therefore sees the success message first, and the settings
                        // screen is asked to refresh just before this screen is popped.
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                EventBus.getDefault().post(EventMessage.create(AnnunciatorSetFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // On failure the screen stays open and the error text appears in a fail
                        // tip.
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
