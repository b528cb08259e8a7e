/*
 * Backs the offline lock settings screen with three independent requests. getDeviceInfo loads lock
 * details, hiding the view's transfer layer on success or showing its empty layout with the error
 * text and a no-device icon on failure. getCode requests a verification code tied to the
 * delete-lock scene, choosing SMS or email from the account type. deleteLock sends a delete
 * request built by the caller and, on failure, closes the delete dialog as well as showing the
 * error.
 */
package com.talmerel.home.model.device.lock.offline;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockSetFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talmerel.arch.view.custom.EmptyView;

/**
 * 离线锁设置
 */
public class OfflineLockSetModel extends BaseViewModel<OfflineLockSetFragment> {

    /**
     * 获取设备信息
     *
     * @param deviceId 设备id
     */
    public void getDeviceInfo(Long deviceId) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(deviceId);
        // Scene is fixed to 1, the same value UserOfflineLockModel sends for this request.
        lockInfoRequest.setScene(1);
        BthomeApi.getLockService().lockInfo(lockInfoRequest).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult result) {
                        // The transfer layer is hidden before the info is filled in, so the
                        // content is shown instead of the loading or empty state.
                        getView().getTransfer().hide();
                        getView().uiUpdateInfo(result);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e);
                        // The empty layout carries the server's error text and the no-device icon
                        // before it is shown.
                        getView().getTransfer().setEmpty(e.getMessage(), R.mipmap.ic_no_device);
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }


    //获取手机或者邮箱验证码
    public void getCode(String input) {
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.setEndpoint(input);
        // The code channel follows the account type: mobile users get type MOBILE, all others
        // EMAIL, so input should be a number or an address to match.
        if (AppUserInfo.getInstance().isMobileUser()) {
            getCodeRequest.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            getCodeRequest.setType(VcodeTypeEnum.EMAIL.getStatus());
        }

        // The DELETE_LOCK scene ties the code to this lock deletion.
        getCodeRequest.setScene(VcodeEnum.DELETE_LOCK.getType());

        BthomeApi.getLoginService().getCode(getCodeRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The send button is disabled only after the server accepts the request,
                        // so a failed send leaves it usable for a retry.
                        getView().uiSetSendSmsButtonDisable();
                    }
                });
    }


    /**
     * 删除锁
     */
    public void deleteLock(LockDeleteRequest lockDeleteRequest) {
        getView().showTipsLoading(getString(R.string.tips_deleting));

        BthomeApi.getLockService().lockDelete(lockDeleteRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The view's delete success callback runs only after the success
                                // tip is dismissed.
                                getView().uiDeleteLockSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                        // A failed delete closes the delete dialog as well as showing the error
                        // tip.
                        getView().uiDeleteLockDialogDismiss();
                    }
                });

    }
}
