/*
 * Renames an alarm device for AnnunciatorEditFragment. updateDevice builds the edit request from
 * the id and name. After the success tip is dismissed, it posts a refresh to every screen that
 * shows the device name and then closes the edit screen.
 */
package com.talmerel.home.model.device.annunciator;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorEditFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AnnunciatorEditRequest;

import org.greenrobot.eventbus.EventBus;

public class AnnunciatorEditModel extends BaseViewModel<AnnunciatorEditFragment> {

    /**
     * 设备修改
     * @param id 设备id
     * @param name 设备名称
     */
    public void updateDevice(Long id,String name){
        // Only the device id and the new name are set on the request; any other field keeps its
        // default value.
        AnnunciatorEditRequest request = new AnnunciatorEditRequest();
        request.setDeviceName(name);
        request.setDeviceId(id);

        // Goes through the base model's compose transformer and RxLife binding like the other
        // models in this package.
        BthomeApi.getAnnunciatorService()
                .annunciatorEdit(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // Shows the same changing tip that the contact edit model uses.
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void data) {

                        // Nothing is posted on success until this tip is dismissed, so a failed
                        // rename sends no refresh.
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Six update messages go out, to the settings screen, the gas,
                                // smoke and door contact user screens, and the home and device
                                // tabs. A new screen that shows the device name needs its own post
                                // added here.
                                EventBus.getDefault().post(EventMessage.create(AnnunciatorSetFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserGasFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserSmokeFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserDoorcontactFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                // popBack runs after all the posts, so the refreshed screens are
                                // in place when the edit screen closes.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The failure tip has no dismiss listener, so the edit screen stays open
                        // with the typed name.
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

}
