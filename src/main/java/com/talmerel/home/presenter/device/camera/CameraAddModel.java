/*
 * Adds a bound camera to the user's account, first making sure its storage card is usable.
 * addCamera shows the adding tip, stores the request and creates the panel device from its iotId,
 * then calls checkTFCard. checkTFCard reads the device properties. A StorageStatus of 2 routes
 * through the FormatTFCard service first, and any other status goes straight on. Both routes end
 * in addCameraRequest, which posts the stored request to the camera service. On success it posts
 * an update event to the device tab, and dismissing the success tip pops back to MainFragment. Any
 * failure along the chain shows a fail tip with the error message.
 */
package com.talmerel.home.presenter.device.camera;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.camera.CameraAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.dalbezo.arch.presenter.GPresenter;

import org.greenrobot.eventbus.EventBus;

public class CameraAddModel extends GPresenter<CameraAddFragment> {

    /**
     * Set by addCamera and read by addCameraRequest, so it always holds the most recent request
     * passed in.
     */
    private CameraAddRequest mCameraAddRequest;
    /**
     * Created only while null, so a later addCamera keeps the device built from the first
     * request's iotId.
     */
    private RxPanelDevice mRxPanelDevice;


    /**
     * Needs mRxPanelDevice to be set, so addCamera has to run before this. A property read failure
     * stops the chain before anything is added.
     */
    public void checkTFCard() {
        mRxPanelDevice.getProperties().compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        int storageStatus = PanelDeviceDataUtils.getInt(data, "StorageStatus");
                        // status 2: the card has to be formatted before adding
                        if (storageStatus == 2) {
                            // Adding waits until formatting succeeds; if formatting fails, the
                            // camera is not added.
                            formatTFCard();
                        } else {
                            addCameraRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        getView().showTipsFail(error.getMessage(), null);
                    }
                });

    }

    private void formatTFCard() {
        // Invokes the device's FormatTFCard service with default identifier arguments.
        mRxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        addCameraRequest();
                    }

                    @Override
                    public void onError(Throwable error) {
                        getView().showTipsFail(error.getMessage(), null);
                    }
                });
    }

    private void addCameraRequest() {
        BthomeApi.getCameraService()
                .cameraAdd(mCameraAddRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Long>() {
                    // Left empty because addCamera already showed the adding tip before the chain
                    // started.
                    @Override
                    protected void onRequest() {

                    }

                    @Override
                    protected void onResponse(Long data) {
                        // Posted as soon as the add succeeds, before the tip appears, so the
                        // device tab is told even if the tip is never dismissed.
                        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Pops back to MainFragment, which clears the whole add flow
                                // rather than just this screen.
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Entry point for the add flow. It shows the loading tip once, and later steps either finish
     * with a success tip or replace it with a fail tip.
     */
    public void addCamera(CameraAddRequest requst) {
        getView().showTipsLoading(R.string.tips_adding);
        mCameraAddRequest = requst;
        if (mRxPanelDevice == null) {
            mRxPanelDevice = new RxPanelDevice(requst.getIotId());
        }
        checkTFCard();
    }
}
