/*
 * Loads one alarm event's details into AlarmConfirmFragment and sends the user's confirmation of
 * that event. getInfo fills the screen, or shows an empty state with the error text. confirm
 * reuses getInfo after a successful call, so the same screen is redrawn with the event's new
 * state, and it tells AlarmRecordFragment to refresh its list.
 */
package com.talmerel.home.model.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.annunciator.AlarmConfirmFragment;
import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorAlarmConfirmRequest;
import com.talmerel.home.net.entity.request.AnnunciatorEventInfoRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 获取报警记录信息
 */
public class AlarmConfirmModel extends BaseViewModel<AlarmConfirmFragment> {

    /**
     * 获取报警信息
     * @param eventId 事件ID
     */
    public void getInfo(Long eventId){
        // Wraps the event id in an AnnunciatorEventInfoRequest. The call passes through the base
        // model's compose transformer and its RxLife binding, so its callbacks are tied to this
        // model's view.
        BthomeApi.getAnnunciatorService()
                .annunciatorEventInfo(new AnnunciatorEventInfoRequest(eventId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AnnunciatorEventInfo>() {
                    @Override
                    protected void onResponse(AnnunciatorEventInfo data) {
                        // Hides the transfer view before handing the data to the fragment, so the
                        // content shows instead of the loading or empty layout.
                        getView().getTransfer().hide();
                        getView().getEventInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The server's error message and the common empty icon are set first;
                        // show(EmptyView.LAYOUT_EMPTY) then switches the transfer view to that
                        // layout.
                        getView().getTransfer().setEmpty(e.getMessage(),R.mipmap.ic_common_empty);
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }

    /**
     * 确认报警
     * @param request 入参
     */
    public void confirm(AnnunciatorAlarmConfirmRequest request){
        // Sends the caller's request as given; its event id is read again after success to reload
        // the details.
        BthomeApi.getAnnunciatorService()
                .annunciatorAlarmConfirm(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // The loading tip shown here is replaced by the success or failure tip in
                        // the callbacks below.
                        getView().showTipsLoading(R.string.tips_setting);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The update is posted before the reload, so the record list can refresh
                        // even if the detail reload later fails.
                        EventBus.getDefault().post(EventMessage.create(AlarmRecordFragment.class, new EventMessage.Update()));
                        // Reloads through getInfo, which updates this fragment either with the new
                        // data or with its empty layout.
                        getInfo(request.getEventId());
                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A null listener means nothing runs when the failure tip closes, so the
                        // user stays on the screen to try again.
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

}
