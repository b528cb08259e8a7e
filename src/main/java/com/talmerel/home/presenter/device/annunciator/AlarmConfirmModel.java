/*
 * Presenter for confirming an alarm event. getInfo loads one event's details into
 * AlarmConfirmFragment, and confirm sends the confirmation. The two methods chain: a successful
 * confirm calls getInfo with the request's event ID, so the screen shows the event after the
 * change. A confirm also notifies AlarmRecordFragment over EventBus.
 */
package com.talmerel.home.presenter.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.annunciator.AlarmConfirmFragment;
import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorAlarmConfirmRequest;
import com.talmerel.home.net.entity.request.AnnunciatorEventInfoRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventInfo;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import org.greenrobot.eventbus.EventBus;

public class AlarmConfirmModel extends GPresenter<AlarmConfirmFragment> {

    /**
     * Success hides the transfer view before handing the data over. Failure shows the transfer
     * view's empty state with the error message, so the screen shows either the event or that
     * message.
     */
    public void getInfo(Long id) {
        BthomeApi.getAnnunciatorService().annunciatorEventInfo(new AnnunciatorEventInfoRequest(id))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorEventInfo data) {
                        getView().getTransferView().hide();
                        getView().getEventInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, ex.getMessage());
                    }
                });
    }

    public void confirm(AnnunciatorAlarmConfirmRequest request) {
        BthomeApi.getAnnunciatorService().annunciatorAlarmConfirm(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_setting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The update is tagged with AlarmRecordFragment's class. It is posted
                        // before the reload, so one confirm asks both the record list and this
                        // screen to refresh.
                        EventBus.getDefault().post(EventMessage.create(AlarmRecordFragment.class, new EventMessage.Update()));
                        getInfo(request.getEventId());
                        // The dismiss listener is empty and popBack is never called, so the screen
                        // stays open showing the reloaded event.
                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
