/*
 * Runs the user's offline lock screen with three v2 lock service calls: loading lock details,
 * reading the stored admin password, and saving a new one. Lock details control the transfer view,
 * which is hidden on success and shows an empty state with the message on failure. The new
 * password and its remember choice are sent in one request, and the server's reply string is
 * passed to the view.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.UserOfflineLockFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.OfflineLockAdminPwdGetRequest;
import com.talmerel.home.net.entity.request.OfflineLockAdminPwdSetRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

/**
 * 类描述：用户离线锁
 */
public class UserOfflineLockModel extends GPresenter<UserOfflineLockFragment> {

    /**
     * 获取设备信息
     */
    public void getDeviceInfo(final Long deviceId) {
        final LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {


                    @Override
                    protected void onResponse(LockInfoResult data) {
                        // Hiding the transfer view before applying the info reveals the content.
                        // On failure it stays visible as an empty state.
                        getView().getTransferView().hide();
                        getView().uiUpdateInfo(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // The exception is logged before its message is shown in the empty state.
                        LogUtils.dTag(TAG, exception);
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, exception.getMessage());
                    }
                });
    }

    public void getOfflinePassword(Long deviceId) {
        OfflineLockAdminPwdGetRequest request = new OfflineLockAdminPwdGetRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getLockServiceV2().getOfflineLockAdminPassword(request).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        // The returned string goes to the view unchanged.
                        getView().setPassword(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {

                    }
                });
    }

    public void setOfflinePassword(Long deviceId, String offlinePassword, boolean isRemember) {
        OfflineLockAdminPwdSetRequest request = new OfflineLockAdminPwdSetRequest();
        request.setDeviceId(deviceId);
        request.setOfflineLockAdminPwd(offlinePassword);
        // The remember flag is sent as a string, "1" for true and "0" for false; for example,
        // isRemember=true sends "1".
        request.setOfflineLockAdminPwdRemember(isRemember ? "1" : "0");
        BthomeApi.getLockServiceV2().setOfflineLockAdminPassword(request).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        // The view receives the server's reply string, not the password that was
                        // sent.
                        getView().setPasswordSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // A failed save shows only a toast. The view is not told, so it keeps
                        // whatever it already shows.
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

}
