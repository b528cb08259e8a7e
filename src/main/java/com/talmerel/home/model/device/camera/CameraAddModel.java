/*
 * Finishes adding a camera by running three steps as chained callbacks. It reads the device's
 * properties, invokes FormatTFCard when StorageStatus equals 2, and then registers the camera with
 * the backend through cameraAdd. addCamera must run first, because it stores the request and
 * creates the RxPanelDevice that the later steps use. A failure at any step shows a fail tip and
 * stops the chain. On success the device and home tabs get update events, and the view pops back
 * to MainFragment once the success tip is dismissed.
 */
package com.talmerel.home.model.device.camera;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.camera.CameraAddFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.utils.PanelDeviceDataUtils;

import org.greenrobot.eventbus.EventBus;

public class CameraAddModel extends BaseViewModel<CameraAddFragment> {

    /**
     * Created once, from the iotId of the first addCamera call, and reused by every later call on
     * this model.
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * Set by addCamera and sent by addCameraRequest only after the TF-card steps have finished.
     */
    private CameraAddRequest cameraAddRequest;

    /**
     * Precondition: addCamera has already run, since rxPanelDevice stays null until then.
     */
    public void checkTFCard(){
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object object) {
                        // A StorageStatus of 2 sends the flow through formatting before
                        // registration. Any other value goes straight to addCameraRequest.
                        if (PanelDeviceDataUtils.getInt(object,"StorageStatus") == 2) {
                            formatTFCard();
                        } else {
                            addCameraRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    private void formatTFCard(){
        // Registration waits for the format call to succeed. If formatting fails, the camera is
        // not added.
        rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())

                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object object) {
                        addCameraRequest();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    private void addCameraRequest(){
        BthomeApi
                .getCameraService()
                .cameraAdd(cameraAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Long>() {
                    @Override
                    protected void onResponse(Long aLong) {
                        // Update events go to both the device tab and the home tab before the
                        // success tip appears.
                        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class,new EventMessage.Update()));
                        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class,new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }

                    // Intentionally empty, because addCamera already showed the adding tip before
                    // the chain began.
                    @Override
                    protected void onRequest() {

                    }
                });
    }

    public void addCamera(CameraAddRequest cameraAddRequest) {
        // 添加中
        getView().showTipsLoading(R.string.tips_adding);
        this.cameraAddRequest = cameraAddRequest;
        // The panel device is built only on the first call. Later calls keep the existing instance
        // even if their iotId differs.
        if(rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(cameraAddRequest.getIotId());
        }
        // 检查有无TF卡，需要时先格式化
        checkTFCard();
    }
}
