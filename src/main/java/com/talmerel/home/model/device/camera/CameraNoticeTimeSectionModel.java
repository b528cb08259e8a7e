/*
 * Saves a camera's configuration, as edited on the notice time-section screen, through the backend
 * camera service. A success shows a set-success toast and pops the screen. A failure toasts the
 * error and leaves the screen open.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.camera.CameraNoticeTimeSectionFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.blankj.utilcode.util.ToastUtils;

public class CameraNoticeTimeSectionModel extends BaseViewModel<CameraNoticeTimeSectionFragment> {
    /**
     * The config object is sent exactly as given, and the model neither validates nor fills any of
     * its fields.
     */
    public void setCameraConfig(CameraConfig config){
        BthomeApi
                .getCameraService()
                .cameraConfig(config)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        ToastUtils.showShort(R.string.tips_set_success);
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
