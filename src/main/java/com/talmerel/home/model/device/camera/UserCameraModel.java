/*
 * Backs the screen for a camera the user has received from someone else. It loads the camera's
 * details through the camera service and switches the fragment's transfer view between hidden and
 * an empty layout. It also cancels the receipt through the device service, then refreshes the home
 * and device tabs and leaves the screen.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.blankj.utilcode.util.LogUtils;
import com.talmerel.arch.view.custom.EmptyView;

import org.greenrobot.eventbus.EventBus;

public class UserCameraModel extends BaseViewModel<UserCameraFragment> {

    /**
     * 获取摄像机信息
     * @param deviceId 摄像机
     */
    public void getDeviceInfo(Long deviceId) {
        BthomeApi.getCameraService().cameraInfo(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraInfo>() {
                    @Override
                    protected void onResponse(CameraInfo response) {
                        // The transfer view is hidden before the details are handed over, so the
                        // content becomes visible.
                        getView().getTransfer().hide();
                        getView().getDeviceInfoSuccess(response);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e);
                        // On failure the server message and the no-device icon fill the empty
                        // layout, which is then shown in place of the content.
                        getView().getTransfer().setEmpty(e.getMessage(), R.mipmap.ic_no_device);
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }

    /**
     * 取消接收
     * @param deviceId 设备ID
     */
    public void cancelReceived(Long deviceId) {
        BthomeApi.getDeviceService().cancelReceived(new DeviceCancelReceivedRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // The loading tip appears as soon as the request starts and is replaced by
                        // the success or failure tip.
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The tab refresh events and popBack run only from the success dialog's
                        // callback, after the user has seen the tip.
                        getView().showTipsSuccess(R.string.tips_unshared_success, dialog -> {
                            EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                            EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                            getView().popBack();
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
