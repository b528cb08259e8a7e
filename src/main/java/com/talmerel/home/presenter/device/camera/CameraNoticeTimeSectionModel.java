/*
 * Saves the camera's notification configuration to the backend; on success it confirms with a
 * toast and leaves the screen through popBack.
 */
package com.talmerel.home.presenter.device.camera;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.camera.CameraNoticeTimeSectionFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class CameraNoticeTimeSectionModel extends GPresenter<CameraNoticeTimeSectionFragment> {


    /**
     * 设置摄像头的通知配置
     *
     * @param request 请求数据体
     */
    public void setCameraConfig(CameraConfig request) {
        BthomeApi.getCameraService()
                .cameraConfig(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The screen is popped only after the server accepts the config. On
                        // failure, the toast shows the message and the screen stays open.
                        ToastUtils.showShort(R.string.tips_set_success);
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        ToastUtils.showShort(event.getMessage());
                    }

                });
    }
}
