/*
 * Presenter for the camera info screen. It loads camera details from the server and renames the
 * device. getCameraInfo hides the view's transfer view on both success and failure, then either
 * fills the screen or shows the error as a toast. updateDevice sends the new name through the
 * annunciator edit endpoint and shows loading, success or failure tips. After the success tip is
 * dismissed, it posts Update events to several device fragments and then pops back.
 */
package com.talmerel.home.presenter.device.camera.detail;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.device.camera.detail.CameraInfoFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AnnunciatorEditRequest;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import org.greenrobot.eventbus.EventBus;

public class CameraInfoPresenter extends GPresenter<CameraInfoFragment> {

    public void getCameraInfo(Long deviceId) {
        BthomeApi.getCameraService()
                .cameraInfo(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraInfo>() {
                    @Override
                    protected void onResponse(CameraInfo cameraInfo) {
                        // The transfer view is hidden on both paths, so it does not stay up after
                        // the server answers.
                        getView().getTransferView().hide();
                        getView().setCameraInfo(cameraInfo);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().hide();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void updateDevice(Long deviceId, String deviceName) {
        // The rename reuses the annunciator edit request, with only the name and device id set.
        AnnunciatorEditRequest annunciatorEditRequest = new AnnunciatorEditRequest();
        annunciatorEditRequest.setDeviceName(deviceName);
        annunciatorEditRequest.setDeviceId(deviceId);

        BthomeApi.getAnnunciatorService()
                .annunciatorEdit(annunciatorEditRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // The loading tip is shown before the request is sent.
                        getView().showTipsLoading(R.string.tips_changing);
                    }

                    @Override
                    protected void onResponse(Void resp) {
                        // The updates and the navigation run only once the user dismisses the
                        // success tip.
                        getView().showTipsSuccess(R.string.tips_change_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Each Update event targets one fragment class. That way the alarm
                                // settings, gas, smoke and door contact user screens, and the
                                // device tab, can all pick up the new name.
                                EventBus.getDefault().post(EventMessage.create(AnnunciatorSetFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserGasFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserSmokeFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserDoorcontactFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));

                                // Navigation happens only after all the events have been posted.
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // On failure no dismiss listener is passed, so no events are posted and
                        // the user stays on this screen.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
