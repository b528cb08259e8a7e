/*
 * Presenter behind the device share screen: it loads the users a device is shared with, removes a
 * user from that list, and starts a new share handed to WxUtils. Cancelling chains into the list
 * load, so a successful removal re-fetches the list for the same device id rather than editing the
 * shown list locally. List results go to the fragment and its refresh and empty views. A failed
 * share only raises a short toast.
 */
package com.talmerel.home.presenter.device.annunciator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceShareRequest;
import com.talmerel.home.net.entity.request.DeviceShareResponse;
import com.talmerel.home.net.entity.request.DeviceShareUser;
import com.talmerel.home.net.entity.request.DeviceShareUserDeleteRequest;
import com.talmerel.home.net.entity.request.DeviceShareUserListRequest;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.WxUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;

public class DeviceShareModel extends GPresenter<DeviceShareFragment> {

    public DeviceShareModel() {
    }

    /**
     * 取消分享
     */
    public void cancel(DeviceShareUserDeleteRequest request) {
        BthomeApi.getDeviceService()
                .deleteShareUser(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Re-fetching by the request's device id keeps the shown list in step with
                        // the server. The list request starts alongside the success tip, not after
                        // it is dismissed.
                        getDeviceShareList(request.getDeviceId());
                        getView().showTipsSuccess(R.string.tips_unshared_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });

    }

    /**
     * 根据设备ID获取设备分享列表
     *
     * @param deviceId 设备ID
     */
    public void getDeviceShareList(Long deviceId) {
        DeviceShareUserListRequest request = new DeviceShareUserListRequest();
        // A fresh request is built on every call, so the same method serves both the first load
        // and the reload after a cancel.
        request.setId(deviceId);
        BthomeApi.getDeviceService()
                .shareUserList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<DeviceShareUser>>() {
                    @Override
                    protected void onResponse(List<DeviceShareUser> data) {
                        getView().getListSuccess(data);
                        // finishRefresh is called on success and on failure alike, so the refresh
                        // indicator stops whichever way the request ends.
                        getView().getBinder().refresh.finishRefresh();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // A failed load shows the empty view with the error text instead of a tip
                        // dialog.
                        getView().getBinder().empty.show(TransferView.TYPE_EMPTY, exception.getMessage());
                        getView().getBinder().refresh.finishRefresh();
                    }
                });
    }

    /**
     * 分享设备
     *
     * @param request 请求参数
     */
    public void deviceShare(DeviceShareRequest request) {
        BthomeApi.getDeviceService()
                .deviceShare(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceShareResponse>() {
                    @Override
                    protected void onResponse(DeviceShareResponse data) {
                        // The share image is decoded from a bundled mipmap on each successful
                        // share, using the fragment's resources.
                        Bitmap bitmap = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.ic_device_share);
                        // The signed-in user's nickname and the share id returned by the server go
                        // to WxUtils together with the image, and WxUtils does the actual sending.
                        WxUtils.getInstance().sendDeviceToWx(BthomeUtils.getUserInfoResult().getNickName(), data.getShareId(), bitmap);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // Unlike cancel, this request has no onRequest hook and no tip dialogs, so
                        // there is no loading tip and a failure only shows a toast.
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

}
