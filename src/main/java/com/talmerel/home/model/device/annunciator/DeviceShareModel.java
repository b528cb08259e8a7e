/*
 * Manages who a device is shared with, for DeviceShareFragment. getDeviceShareList loads the
 * shared users and always ends the pull-to-refresh, on success and on failure. cancel removes one
 * user and then calls getDeviceShareList again. deviceShare asks the server for a share id and
 * passes it, with the user's nickname and a bundled image, to WxUtils.
 */
package com.talmerel.home.model.device.annunciator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentDeviceShareBinding;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceShareRequest;
import com.talmerel.home.net.entity.request.DeviceShareResponse;
import com.talmerel.home.net.entity.request.DeviceShareUser;
import com.talmerel.home.net.entity.request.DeviceShareUserDeleteRequest;
import com.talmerel.home.net.entity.request.DeviceShareUserListRequest;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.WxUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * The list and empty-state handling reach directly into FragmentDeviceShareBinding, so changes to
 * that layout's refresh or empty views affect this class.
 */
public class DeviceShareModel extends BaseViewModel<DeviceShareFragment> {

    /**
     * Removes one shared user; the request's device id is reused to reload the list.
     */
    public void cancel(DeviceShareUserDeleteRequest request){
        BthomeApi.getDeviceService()
                .deleteShareUser(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        // Shows a canceling tip while the request runs.
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Reloads the list before the success tip appears, so the removed user
                        // disappears from the screen.
                        getDeviceShareList(request.getDeviceId());
                        // The success tip has no listener, so the screen stays open after it
                        // closes.
                        getView().showTipsSuccess(R.string.tips_unshared_success,null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * 获取当前设备最新的分享
     * @param deviceId 设备ID
     */
    public void getDeviceShareList(Long deviceId){
        // The device id goes into the request's id field.
        DeviceShareUserListRequest request = new DeviceShareUserListRequest();
        request.setId(deviceId);

        BthomeApi.getDeviceService()
                .shareUserList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<DeviceShareUser>>() {
                    @Override
                    protected void onResponse(List<DeviceShareUser> data) {
                        // The list is handed to the fragment before the refresh animation is
                        // stopped.
                        getView().getListSuccess(data);
                        ((FragmentDeviceShareBinding) getView().getBind()).refresh.finishRefresh();
                    }

                    // On failure the empty view gets the error message and icon and is shown. The
                    // refresh is then finished, so a failed pull-to-refresh does not keep
                    // spinning.
                    @Override
                    protected void onFail(NetException e) {
                        ((FragmentDeviceShareBinding) getView().getBind()).empty.setEmpty(e.getMessage(), R.mipmap.ic_common_empty);
                        ((FragmentDeviceShareBinding) getView().getBind()).empty.show(2);

                        ((FragmentDeviceShareBinding) getView().getBind()).refresh.finishRefresh();
                    }
                });
    }

    /**
     * 设备分享
     */
    public void deviceShare(DeviceShareRequest request){
        // Requests a share record for the device; nothing is shown on screen while this runs.
        BthomeApi.getDeviceService()
                .deviceShare(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceShareResponse>() {
                    @Override
                    protected void onResponse(DeviceShareResponse data) {
                        // The share image is decoded from the app's mipmap resources using the
                        // fragment's Resources, so the view must still be attached when the
                        // response arrives.
                        Bitmap bitmap = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.ic_device_share);
                        // Combines the current user's nickname from BthomeUtils with the server's
                        // share id and the decoded image.
                        WxUtils.getInstance().sendDeviceToWx(BthomeUtils.getUserInfoResult().getNickName(),data.getShareId(),bitmap);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A failure is reported only as a short toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
