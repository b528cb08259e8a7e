/*
 * Presenter for the live camera screen, which talks to one device through an RxPanelDevice and to
 * the backend look-point service through BthomeApi. init must run first, because every other
 * method dereferences rxPanelDevice. getCameraInfo reads device properties to show the stream
 * quality, and then either puts the view into its dormant state or starts live playback and
 * intercom once, guarded by needPlay. Pan/tilt movement, quality changes and recalling a preset
 * are single device service calls. Adding a preset chains four asynchronous steps that fill one
 * request object. Every request is composed with getCompose and bound through getRxLife before
 * subscribing.
 */
package com.talmerel.home.presenter.device.camera;

import android.graphics.Bitmap;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.aliyun.panel.args.MemoryPointSetArgs;
import com.talmerel.home.aliyun.panel.args.StartPTZActionArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.fragment.device.camera.CameraControlEnums;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LookPointAddRequest;
import com.talmerel.home.net.entity.request.LookPointDeleteRequest;
import com.talmerel.home.net.entity.request.LookPointListRequest;
import com.talmerel.home.net.entity.request.LookPointUploadSnapRequest;
import com.talmerel.home.net.entity.response.LookPoint;
import com.talmerel.home.utils.ImageUtils;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class CameraRealtimeModel extends GPresenter<CameraRealtimeFragment> {
    /**
     * Created only by init and null until then, so calling any other method first throws
     * NullPointerException.
     */
    private RxPanelDevice rxPanelDevice;
    /**
     * One-shot guard for player start-up: it starts true and is cleared the first time
     * getCameraInfo finds the camera awake. Being public, outside code can set it back to true to
     * allow another start-up.
     */
    public boolean needPlay = true;

    /**
     * Replaces any earlier device wrapper, so every later call goes to the device with this iotId.
     */
    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * 获取设备属性
     */
    public void getCameraInfo() {
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        //视频质量
                        int streamVideoQuality = PanelDeviceDataUtils.getInt(data, "StreamVideoQuality") ;
                        // The quality display is refreshed from the device before the dormant
                        // check, so it is set whether the camera is asleep or awake.
                        getView().setQualityUI(streamVideoQuality);
                        // A DormantSwitch value of 1 takes the dormant path and starts no
                        // playback; any other value takes the play branch.
                        if (Objects.equals(PanelDeviceDataUtils.getInt(data, CameraPropertiesEnum.DormantSwitch.name()), 1)) {
                            //休眠
                            getView().dormant();
                        }else {
                            // The flag is cleared before initialization, so repeated calls while
                            // the camera is awake skip initLivePlayer and initLiveIntercom. While
                            // dormant the flag is left alone, so a later call that finds the
                            // camera awake still starts playback.
                            if (needPlay) {
                                needPlay = false;
                                getView().initLivePlayer();
                                getView().initLiveIntercom();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure is both logged and toasted with the throwable's message.
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 设置视频质量
     */
    public void setQuality(int quality) {
        // Writes StreamVideoQuality to the device. The view shows the new value only after the
        // device acknowledges the write, so on failure the previously shown quality stays.
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(rxPanelDevice.getIotId(),"StreamVideoQuality",quality))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().setQualityUI(quality);
                        // The quality buttons are hidden on both success and failure, so the
                        // picker always closes after one attempt.
                        getView().hideQualityBtn();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        getView().hideQualityBtn();
                    }
                });
    }

    /**
     * Sends StartPTZAction with the direction taken from the enum's params and speed fixed at 0.
     * Stopping is a separate StopPTZAction call in stopControlCamera.
     */
    public void controlCamera(CameraControlEnums cameraControlEnums) {
        StartPTZActionArgs startPTZActionArgs = new StartPTZActionArgs();
        startPTZActionArgs.setActionType(cameraControlEnums.getParams());
        startPTZActionArgs.setSpeed(0);
        rxPanelDevice.invokeService("StartPTZAction", startPTZActionArgs)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    // Success needs no UI change; only failures reach the user, as a toast.
                    @Override
                    public void onSuccess(Object data) {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void stopControlCamera() {
        // StopPTZAction carries no parameters, so empty base args are sent.
        BaseIdentifierArgs baseIdentifierArgs = new BaseIdentifierArgs();
        rxPanelDevice.invokeService("StopPTZAction", baseIdentifierArgs)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 预置点添加
     *
     * @param deviceId 摄像头设备id
     */
    public void addPoint(Long deviceId, String name, Bitmap bitmap) {
        // The loading tip opened here is closed by showTipsFail at whichever of the four steps
        // fails, or by showTipsSuccess after the last one. The steps run in order: snapshot
        // upload, device MemoryPointSet ADD, property read-back, server lookPointAdd.
        getView().showTipsLoading(R.string.tips_adding);
        // This request is filled in stages by the subscriber below: name and deviceId now, picUrl
        // after the upload, and pan/tilt/zoom after the property read.
        LookPointAddRequest lookPointAddRequest = new LookPointAddRequest();
        lookPointAddRequest.setName(name);
        lookPointAddRequest.setDeviceId(deviceId);
        LookPointUploadSnapRequest lookPointUploadSnapRequest = new LookPointUploadSnapRequest();
        // The bitmap is encoded with ImageUtils.encodeImage and sent as the upload body.
        lookPointUploadSnapRequest.setData(ImageUtils.encodeImage(bitmap));
        BthomeApi.getCameraLookPointService().uploadSnap(lookPointUploadSnapRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        // uploadSnap returns the stored image URL as a string, which becomes the
                        // point's picUrl before the device step starts.
                        lookPointAddRequest.setPicUrl(data);
                        addPointService();
                    }

                    // These helpers are declared inside the anonymous subscriber so they can reach
                    // the captured request and name. Only onResponse starts the chain.
                    private void addPointService() {
                        MemoryPointSetArgs  memoryPointSetArgs = new MemoryPointSetArgs();
                        // ADD sends only the name and no coordinates; the coordinates are read
                        // back from the device properties in the next step.
                        memoryPointSetArgs.setActionType(MemoryPointSetArgs.ActionTypeEnum.ADD.getValue());
                        MemoryPointSetArgs.MemoryPoint data1 = new MemoryPointSetArgs.MemoryPoint();
                        data1.setName(name);
                        memoryPointSetArgs.setData(data1);
                        rxPanelDevice.invokeService("MemoryPointSet", memoryPointSetArgs)
                                .compose(getCompose())
                                .to(getRxLife())
                                .subscribe(new AliyunSubscriber() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The property read runs only after the device accepted
                                        // the ADD, so the values it returns follow the save.
                                        getProperties();
                                    }
                                    @Override
                                    public void onError(Throwable throwable) {
                                        getView().showTipsFail(throwable.getMessage(), null);
                                    }
                                });
                    }

                    private void getProperties() {
                        rxPanelDevice.getProperties()
                                .compose(getCompose())
                                .to(getRxLife())
                                .subscribe(new AliyunSubscriber() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        //预置点坐标
                                        int u32Pan = PanelDeviceDataUtils.getInt(data, "MemoryPointSetu32Pan") ;
                                        int u32Tilt = PanelDeviceDataUtils.getInt(data, "MemoryPointSetu32Tilt") ;
                                        int u32Zoom = PanelDeviceDataUtils.getInt(data, "MemoryPointSetu32Zoom") ;
                                        lookPointAddRequest.setU32Pan(u32Pan);
                                        lookPointAddRequest.setU32Tilt(u32Tilt);
                                        lookPointAddRequest.setU32Zoom(u32Zoom);
                                        // This resolves to the subscriber's own no-argument
                                        // addPoint helper, not the enclosing three-argument
                                        // method, because Java looks up the name in the innermost
                                        // class first.
                                        addPoint();
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        getView().showTipsFail(throwable.getMessage(), null);
                                    }
                                });
                    }

                    private void addPoint() {
                        BthomeApi.getCameraLookPointService().lookPointAdd(lookPointAddRequest)
                                .compose(getCompose())
                                .to(getRxLife())
                                .subscribe(new ApiSubscriber<Void>() {
                                    @Override
                                    protected void onResponse(Void data) {
                                        // Success is reported only after the server has stored the
                                        // point, which is the last step of the chain.
                                        getView().showTipsSuccess(R.string.tips_add_success, null);
                                    }

                                    @Override
                                    protected void onFail(BtbutlerNetException e) {
                                        getView().showTipsFail(e.getMessage(), null);
                                    }
                                });
                    }


                    // A failed snapshot upload ends the chain before the device is asked to save
                    // anything.
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 预置点列表
     *
     * @param deviceId 摄像头设备id
     */
    public void getPointList(Long deviceId) {

        // Points are listed from the server by camera deviceId; the device itself is not queried.
        LookPointListRequest lookPointListRequest = new LookPointListRequest();
        lookPointListRequest.setDeviceId(deviceId);
        BthomeApi.getCameraLookPointService().lookPointList(lookPointListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<LookPoint>>() {
                    @Override
                    protected void onResponse(List<LookPoint> data) {
                        // A null or empty list shows a no-data toast and leaves the view's list
                        // untouched; only a non-empty list reaches showPointList.
                        if (CollectionUtils.isEmpty(data)) {
                            ToastUtils.showShort(R.string.tips_no_data);
                        } else {
                            getView().showPointList(data);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * 删除预置点
     */
    public void deleteCameraPoint(int position, Long id) {
        // Only the server record with this id is deleted; no device service is called.
        getView().showTipsLoading(R.string.tips_deleting);
        LookPointDeleteRequest lookPointDeleteRequest = new LookPointDeleteRequest();
        lookPointDeleteRequest.setId(id);
        BthomeApi.getCameraLookPointService().lookPointDelete(lookPointDeleteRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                        // The row at position is removed only after the server confirms, so on
                        // failure the list stays unchanged.
                        getView().deletePoint(position);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    /**
     * 预置点调用
     */
    public void setCameraPoint(LookPoint lookPoint) {
        // Recalls a preset by sending a CALL with the stored pan, tilt and zoom. No name is sent,
        // and success produces no UI change.
        MemoryPointSetArgs  memoryPointSetArgs = new MemoryPointSetArgs();
        memoryPointSetArgs.setActionType(MemoryPointSetArgs.ActionTypeEnum.CALL.getValue());
        MemoryPointSetArgs.MemoryPoint data1 = new MemoryPointSetArgs.MemoryPoint();
        data1.setU32Pan(lookPoint.getU32Pan());
        data1.setU32Tilt(lookPoint.getU32Tilt());
        data1.setU32Zoom(lookPoint.getU32Zoom());
        memoryPointSetArgs.setData(data1);
        rxPanelDevice.invokeService("MemoryPointSet", memoryPointSetArgs)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

}
