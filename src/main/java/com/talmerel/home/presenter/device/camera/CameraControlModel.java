/*
 * Drives a pan-tilt camera and its saved viewing points through two channels: service calls on the
 * device through an RxPanelDevice, and a backend point store reached through BthomeApi. Movement
 * is a start call carrying a direction from CameraControlEnums plus a separate stop call.
 * Recalling a point sends its stored pan, tilt and zoom back to the device. Adding a point is a
 * four-step chain (snapshot upload, device save, property read, backend save); each step starts
 * only after the previous one succeeds, and together they fill one shared request object. init
 * must run first, because every device call uses the RxPanelDevice it creates.
 */
package com.talmerel.home.presenter.device.camera;

import android.graphics.Bitmap;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.aliyun.panel.args.MemoryPointSetArgs;
import com.talmerel.home.aliyun.panel.args.StartPTZActionArgs;
import com.talmerel.home.fragment.device.camera.CameraControlEnums;
import com.talmerel.home.fragment.device.camera.CameraControlFragment;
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
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CameraControlModel extends GPresenter<CameraControlFragment> {

    /**
     * 当前是否需要播放
     */
    public boolean needPlay = true;

    /**
     * 操作设备对象
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * Binds this presenter to one device id, and calling it again replaces the device object.
     * Every method here that invokes a device service dereferences rxPanelDevice, so none of them
     * can run before this.
     */
    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * 控制云台开始运动
     *
     * @param controlEnum 运动枚举
     */
    public void controlCamera(CameraControlEnums controlEnum) {
        StartPTZActionArgs args = new StartPTZActionArgs();
        args.setActionType(controlEnum.getParams());
        // Speed is always sent as 0 from this method, so callers choose only the direction.
        args.setSpeed(0);
        // Success needs no handling and leaves the view unchanged. Only an error surfaces, as a
        // short toast with the exception message. getCompose and getRxLife come from GPresenter
        // and are applied to every request in this file in the same order.
        rxPanelDevice.invokeService("StartPTZAction", args)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 停止控制云台
     */
    public void stopControlCamera() {
        BaseIdentifierArgs args = new BaseIdentifierArgs();
        // StopPTZAction takes only the base identifier args, with no action type or speed, so the
        // call is the same whatever direction was sent before.
        rxPanelDevice.invokeService("StopPTZAction", args)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 征程定点 - 添加定点 - 调用摄像头的该定点服务然后再说他的云服务添加该定点
     *
     * @param deviceId 设备ID
     * @param name     定点名称
     */
    public void addPoint(Long deviceId, String name, Bitmap bitmap) {
        // The loading tip is followed either by the success tip after the backend save or by a
        // fail tip from whichever step fails first.
        getView().showTipsLoading(R.string.tips_adding);
        // 云服务添加定点请求对象
        LookPointAddRequest lookPointAddRequest = new LookPointAddRequest();
        lookPointAddRequest.setName(name);
        lookPointAddRequest.setDeviceId(deviceId);
        LookPointUploadSnapRequest snapRequest = new LookPointUploadSnapRequest();
        // The bitmap is encoded by ImageUtils.encodeImage into the upload body. Name and device id
        // are already on the add request, but its picture URL and position fields stay empty until
        // later steps fill them.
        snapRequest.setData(ImageUtils.encodeImage(bitmap));
        BthomeApi.getCameraLookPointService().uploadSnap(snapRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        // The URL returned for the uploaded snapshot goes into the shared request
                        // before any later step runs, so the final backend save carries it.
                        lookPointAddRequest.setPicUrl(data);
                        // addPointService and the helpers below are private methods of this
                        // anonymous subscriber. They reach name and lookPointAddRequest as
                        // captured locals of the outer addPoint.
                        addPointService();
                    }

                    /**
                     * 阿里云服务 - 添加定点
                     */
                    private void addPointService() {
                        MemoryPointSetArgs args = new MemoryPointSetArgs();
                        // Only the name is set in the point data. No pan, tilt or zoom is sent
                        // with ADD; those values are read back from the device in the next step.
                        args.setActionType(MemoryPointSetArgs.ActionTypeEnum.ADD.getValue());
                        MemoryPointSetArgs.MemoryPoint data = new MemoryPointSetArgs.MemoryPoint();
                        data.setName(name);
                        args.setData(data);
                        rxPanelDevice.invokeService("MemoryPointSet", args)
                                .compose(getCompose()).to(getRxLife())
                                .subscribe(new AliyunSubscriber() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // The property read starts only after the device accepts
                                        // the save. If the save fails, the snapshot is already
                                        // uploaded but no backend record is created.
                                        getProperties();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        getView().showTipsFail(e.getMessage(), null);
                                    }
                                });
                    }

                    /**
                     * 获取阿里云属性 - 新定点的属性值从这里获取
                     */
                    private void getProperties() {
                        rxPanelDevice
                                .getProperties()
                                .compose(getCompose()).to(getRxLife())
                                .subscribe(new AliyunSubscriber() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // The three position values are read from the
                                        // MemoryPointSetu32Pan, MemoryPointSetu32Tilt and
                                        // MemoryPointSetu32Zoom keys of the property payload and
                                        // copied into the shared request.
                                        int u32Pan = PanelDeviceDataUtils.getInt(o, "MemoryPointSetu32Pan");
                                        int u32Tilt = PanelDeviceDataUtils.getInt(o, "MemoryPointSetu32Tilt");
                                        int u32Zoom = PanelDeviceDataUtils.getInt(o, "MemoryPointSetu32Zoom");
                                        lookPointAddRequest.setU32Pan(u32Pan);
                                        lookPointAddRequest.setU32Tilt(u32Tilt);
                                        lookPointAddRequest.setU32Zoom(u32Zoom);
                                        // This no-argument addPoint is the subscriber's own
                                        // private method below, not the outer three-argument
                                        // addPoint, so the call does not restart the chain.
                                        addPoint();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        getView().showTipsFail(e.getMessage(), null);
                                    }
                                });
                    }

                    /**
                     * 征程服务 - 添加定点
                     */
                    private void addPoint() {
                        // By now the request holds name and device id from the start, the picture
                        // URL from the upload, and pan, tilt and zoom from the property read.
                        BthomeApi.getCameraLookPointService()
                                .lookPointAdd(lookPointAddRequest)
                                .compose(getCompose()).to(getRxLife())
                                .subscribe(new ApiSubscriber<Void>() {
                                    @Override
                                    protected void onResponse(Void data) {
                                        getView().showTipsSuccess(R.string.tips_add_success, null);
                                    }

                                    @Override
                                    protected void onFail(BtbutlerNetException event) {
                                        getView().showTipsFail(event.getMessage(), null);
                                    }
                                });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        // This is the failure of the snapshot upload itself, so no device or
                        // backend save has been attempted yet.
                        getView().showTipsFail(event.getMessage(), null);
                    }

                });
    }

    /**
     * 云服务获取征程定点列表
     *
     * @param deviceId 设备ID
     */
    public void getPointList(Long deviceId) {
        LookPointListRequest request = new LookPointListRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getCameraLookPointService().lookPointList(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<LookPoint>>() {
                    @Override
                    protected void onResponse(List<LookPoint> data) {
                        // CollectionUtils.isEmpty treats null and an empty list alike. Both show a
                        // no-data toast and return before showPointList, so the view keeps
                        // whatever list it showed before.
                        if (CollectionUtils.isEmpty(data)) {
                            ToastUtils.showShort(R.string.tips_no_data);
                            return;
                        }
                        getView().showPointList(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        ToastUtils.showShort(event.getMessage());
                    }

                });
    }

    /**
     * 删除定点
     *
     * @param position 位置
     * @param id       定点ID
     */
    public void deleteCameraPoint(int position, Long id) {
        // The position is only carried through to the view; the server request uses the point id
        // alone.
        getView().showTipsLoading(R.string.tips_deleting);
        LookPointDeleteRequest lookPointDeleteRequest = new LookPointDeleteRequest();
        lookPointDeleteRequest.setId(id);
        BthomeApi.getCameraLookPointService().lookPointDelete(lookPointDeleteRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                        // The row at position is removed from the view only after the server
                        // confirms, so a failed delete leaves the list as it was.
                        getView().deletePoint(position);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        getView().showTipsFail(event.getMessage(), null);
                    }

                });
    }

    /**
     * 设置摄像头的定点
     *
     * @param point 定点
     */
    public void setCameraPoint(LookPoint point) {
        MemoryPointSetArgs args = new MemoryPointSetArgs();
        // Unlike the ADD used when saving, CALL carries the point's stored pan, tilt and zoom and
        // no name.
        args.setActionType(MemoryPointSetArgs.ActionTypeEnum.CALL.getValue());
        MemoryPointSetArgs.MemoryPoint data = new MemoryPointSetArgs.MemoryPoint();
        data.setU32Pan(point.getU32Pan());
        data.setU32Tilt(point.getU32Tilt());
        data.setU32Zoom(point.getU32Zoom());
        args.setData(data);
        // Success is silent and errors only toast. No loading tip accompanies this call.
        rxPanelDevice.invokeService("MemoryPointSet", args)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
