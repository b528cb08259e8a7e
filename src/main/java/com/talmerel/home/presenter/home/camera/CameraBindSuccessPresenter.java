/*
 * Drives the screen shown after a camera is bound: it loads the homes, loads the rooms of the
 * first home, and adds the camera to the backend. Adding runs as a chain of asynchronous steps.
 * addCamera stores the request and creates the device handle. checkTFCard reads the device
 * properties. formatTFCard runs only when StorageStatus is 2. addCameraRequest finally posts the
 * stored request. A failure at any step shows the failure tip and ends the chain. On success, the
 * device tab is notified through EventBus and the screen returns to MainFragment once the success
 * tip closes.
 */
package com.talmerel.home.presenter.home.camera;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.camera.CameraBindSuccessFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CameraBindSuccessPresenter extends GPresenter<CameraBindSuccessFragment> {
    /**
     * Set by addCamera and read later by addCameraRequest, so that step must never run before
     * addCamera has stored a request.
     */
    private CameraAddRequest cameraAddRequest;
    /**
     * Created once from the iotId of the first addCamera call and reused by every later call.
     * checkTFCard and formatTFCard need it to be non-null.
     */
    private RxPanelDevice rxPanelDevice;

    public void getHomeList() {
        BthomeApi.getHomeService()
                .homeList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Home>>() {
                    @Override
                    protected void onResponse(List<Home> result) {
                        getView().getHomeListSuccess(result);
                        // With a non-empty list, the first home is marked selected and its rooms
                        // are requested at once. An empty list loads no rooms.
                        if (CollectionUtils.isNotEmpty(result)) {
                            result.get(0).setIsSelect(true);
                            getRoomList(result.get(0).getId());
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        ToastUtils.showShort(be.getMessage());
                    }
                });
    }

    /**
     * Loads the rooms of one home into the view. A failure shows only a short toast.
     */
    public void getRoomList(Long homeId) {
        RoomListRequest roomListRequest = new RoomListRequest();
        roomListRequest.setHomeId(homeId);
        BthomeApi.getRoomService()
                .roomList(roomListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Room>>() {
                    @Override
                    protected void onResponse(List<Room> result) {
                        getView().getRoomListSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        ToastUtils.showShort(be.getMessage());
                    }
                });
    }

    /**
     * Public, but rxPanelDevice must already exist, so it has to run after addCamera. A
     * StorageStatus of 2 sends the flow through a format before the add. Any other value adds
     * directly.
     */
    public void checkTFCard() {
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        int StorageStatus = PanelDeviceDataUtils.getInt(result, "StorageStatus");
                        if (StorageStatus == 2) {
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

    private void formatTFCard() {
        // Calls the device's FormatTFCard service with empty identifier args. The camera is added
        // only after the format succeeds.
        rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        addCameraRequest();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    private void addCameraRequest() {
        BthomeApi.getCameraService()
                .cameraAdd(cameraAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Long>() {
                    // Left empty because addCamera has already put up the loading tip that covers
                    // this request.
                    @Override
                    protected void onRequest() {

                    }

                    @Override
                    protected void onResponse(Long result) {
                        // Posts an update event addressed to TabDeviceFragment so the device tab
                        // can refresh after the add.
                        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                        getView().showTipsSuccess(R.string.tips_add_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Navigation back to MainFragment waits until the success tip is
                                // dismissed.
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().showTipsFail(be.getMessage(),null);
                    }
                });
    }

    public void addCamera(CameraAddRequest cameraAddRequest) {
        // The loading tip goes up before any request and stays up through the property read, the
        // optional format and the add call.
        getView().showTipsLoading(R.string.tips_adding);
        this.cameraAddRequest = cameraAddRequest;
        // Only the first call builds the device handle. Later calls keep the old handle even if
        // the new request has a different iotId.
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(cameraAddRequest.getIotId());
        }
        checkTFCard();
    }
}
