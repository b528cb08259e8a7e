/*
 * Backs a lock's device screen with three server calls: loading lock info with auth counts,
 * cancelling the device's received state, and loading spyhole details. Cancelling posts update
 * events to the device and home tabs before confirming and leaving the screen. Each result is
 * reported through UserDeviceFragment.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.UserDeviceFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class UserDeviceModel extends BaseViewModel<UserDeviceFragment> {

    public void getLockInfo(Long deviceId) {
        LockInfoRequest params = new LockInfoRequest();
        params.setDeviceId(deviceId);
        params.setShowAuthAmount(true);
        BthomeApi.getLockServiceV2().lockInfo(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<LockInfoResult>() {
            @Override
            protected void onResponse(LockInfoResult value) {
                getView().getLockInfoSuccess(value);
                // hideTips runs on both outcomes, so a tip already showing is closed either way.
                getView().hideTips();
            }

            @Override
            protected void onFail(NetException t) {
                ToastUtils.showShort(t.getMessage());
                getView().hideTips();
            }
        });
    }

    public void cancel(DeviceCancelReceivedRequest params) {
        BthomeApi.getDeviceService().cancelReceived(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
            @Override
            protected void onRequest() {
                // The loading tip appears when the request starts, through the onRequest hook.
                getView().showTipsLoading(R.string.tips_canceling);
            }

            @Override
            protected void onResponse(Void value) {
                // Update events go to TabDeviceFragment and TabHomeFragment before the tip, so
                // both tabs are told of the change before this screen leaves.
                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // popBack waits for the success tip to be dismissed.
                        getView().popBack();
                    }
                });
            }

            @Override
            protected void onFail(NetException t) {
                getView().showTipsFail(t.getMessage(), null);
            }
        });
    }

    public void getSpyholeInfo(Long deviceId) {
        BthomeApi.getSpyholeService().spyholeDetail(deviceId).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
            @Override
            protected void onResponse(SpyholeDetailResponse value) {
                getView().getSpyholeDetailSuccess(value);
            }

            // On failure nothing is shown and the view is left unchanged.
            @Override
            protected void onFail(NetException t) {

            }
        });
    }
}
