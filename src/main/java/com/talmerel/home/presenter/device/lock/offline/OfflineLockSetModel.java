/*
 * Runs the offline lock settings screen. It loads lock details into the view, requests a
 * verification code for deleting the lock, and deletes the lock. Lock details come from the v2
 * lock service and control the transfer view, which is hidden on success and shows an empty state
 * with the error message on failure. The code request chooses mobile or email delivery from the
 * current user's account kind. Both delete methods follow the same flow, and on success the view
 * acts only after the success tip is dismissed.
 */
package com.talmerel.home.presenter.device.lock.offline;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockSetFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

/**
 * 类描述：设置离线锁
 */
public class OfflineLockSetModel extends GPresenter<OfflineLockSetFragment> {

    /**
     * 获取设备信息
     */
    public void getDeviceInfo( Long deviceId) {
        final LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {


                    @Override
                    protected void onResponse(LockInfoResult data) {
                        // Hiding the transfer view reveals the loaded content. On failure it stays
                        // up as an empty state instead.
                        getView().getTransferView().hide();
                        getView().uiUpdateInfo(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // The exception is logged for debugging before the empty state shows its
                        // message.
                        LogUtils.dTag(TAG, exception);
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, exception.getMessage());
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getCode( String address) {
        // address is sent as the endpoint. The type follows the account kind rather than the
        // address, so a mobile user always gets the mobile type.
        final GetCodeRequest request = new GetCodeRequest();
        request.setEndpoint(address);
        if (AppUserInfo.getInstance().isMobileUser()) {
            request.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            request.setType(VcodeTypeEnum.EMAIL.getStatus());
        }
        // The scene marks this code as one for deleting a lock.
        request.setScene(VcodeEnum.DELETE_LOCK.getType());
        BthomeApi.getLoginService().getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Only a successfully sent code disables the send button. On failure the
                        // button stays usable for another try.
                        getView().uiSetSendSmsButtonDisable();
                    }
                });
    }

    /**
     * 删除
     */
    public void deleteLock(LockDeleteRequest request) {
        // The loading tip is shown synchronously before the request is sent.
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService().lockDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        // The view learns of the deletion only when the success tip is dismissed,
                        // not when the response arrives.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getView().uiDeleteLockSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                        // The delete dialog is dismissed right after the fail tip, so the user has
                        // to reopen the delete step to retry.
                        getView().uiDeleteLockDialogDismiss();

                    }
                });
    }

    /**
     * 删除
     */
    public void deleteLockNotCode(LockDeleteRequest request) {
        // Same flow as deleteLock, sending the caller's request unchanged. Any difference between
        // the two comes only from how the caller builds that request.
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService().lockDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getView().uiDeleteLockSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                        getView().uiDeleteLockDialogDismiss();

                    }
                });
    }


}
