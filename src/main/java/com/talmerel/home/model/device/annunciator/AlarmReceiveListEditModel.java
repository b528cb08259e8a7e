/*
 * Saves an edited alarm contact for AlarmReceiveListEditFragment. It shows a changing tip while
 * the request runs, then a success or failure tip. Only after the success tip is dismissed does it
 * ask AnnunciatorSetFragment to refresh and close the edit screen.
 */
package com.talmerel.home.model.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.annunciator.AlarmReceiveListEditFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorContactInfoEditRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 保存联系人信息
 */
public class AlarmReceiveListEditModel extends BaseViewModel<AlarmReceiveListEditFragment> {

    /**
     * 保存联系人信息
     */
    public void save(AnnunciatorContactInfoEditRequest request){
        // The request is built by the caller and sent unchanged.
        BthomeApi.getAnnunciatorService()
                .annunciatorContactInfoEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The refresh event and popBack sit inside the dismiss listener,
                                // so the settings screen reloads and becomes visible only after
                                // the user has seen the success tip.
                                EventBus.getDefault().post(EventMessage.create(AnnunciatorSetFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // On failure the edit screen stays open with its input kept, and no
                        // refresh event is posted.
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

}
