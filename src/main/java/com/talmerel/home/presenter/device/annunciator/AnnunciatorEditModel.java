/*
 * Presenter that renames an annunciator. updateDevice builds an edit request from the device ID
 * and the new name and sends it under a changing tip. On success it broadcasts update events
 * before leaving the edit screen. The events are sent to the settings screen, the gas, smoke and
 * door-contact user screens, and the device tab.
 */
package com.talmerel.home.presenter.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorEditFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorEditRequest;
import com.dalbezo.arch.presenter.GPresenter;

import org.greenrobot.eventbus.EventBus;

public class AnnunciatorEditModel extends GPresenter<AnnunciatorEditFragment> {

    public void updateDevice(Long id, String name) {
        // Both fields are set on a fresh request exactly as given; there is no check here for a
        // null ID or a blank name.
        AnnunciatorEditRequest request = new AnnunciatorEditRequest();
        request.setDeviceName(name);
        request.setDeviceId(id);
        BthomeApi.getAnnunciatorService().annunciatorEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // All five updates are posted only after the success tip is dismissed and
                        // before popBack. Each receiver tagged with one of those fragment classes
                        // gets its update before this screen is popped.
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                EventBus.getDefault().post(EventMessage.create(AnnunciatorSetFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserGasFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserSmokeFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserDoorcontactFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // Failure keeps the edit screen open and shows the error text in a fail
                        // tip.
                        getView().showTipsFail(ex.getMessage(), null);
                    }
                });
    }
}
