/*
 * Settings screen for one cabinet lock, identified by the deviceId passed in the arguments. After
 * the enter animation it requests the lock's cloud info and Bluetooth/location permissions.
 * getLockInfoSuccess fills the views, stores the MAC and iotId, and shows Delete to admins and
 * Cancel to everyone else. Deleting is a chain. Requesting a code records the mobile or email on
 * lockDeleteRequest, and confirming stores the code in mStrCode and sends a Bluetooth
 * clear-all-cards command. The server delete runs only when onEventDeleteAllCard reports success.
 * Non-admins instead send a cancel request for the device.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCabinetLockSetBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.CenterTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.CabinetLockInfoFragment;
import com.talmerel.home.fragment.home.lock.CabinetLockSyncFragment;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.CabinetLockSetPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogDeleteLock;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 门锁设置
 */
@FragmentBinder(viewBinding = FragmentCabinetLockSetBinding.class, presenter = CabinetLockSetPresenter.class)
public class CabinetLockSetFragment extends GFragment<FragmentCabinetLockSetBinding, CabinetLockSetPresenter> {

    // 删除锁请求参数
    private LockDeleteRequest lockDeleteRequest;
    // 设备id
    private Long deviceId;
    // 云端锁信息
    private LockInfoResult lockInfo;

    // 删除锁
    private DialogDeleteLock dialogDeleteLock;

    // 缓存验证码
    private String mStrCode;

    /**
     * Stays null until getLockInfoSuccess copies it from the cloud lock info.
     */
    private String deviceMac;
    /**
     * Taken from the spyhole IoT id in the lock info. It is null before getLockInfoSuccess.
     */
    private String iotId;

    /**
     * Read from the arguments and only forwarded to the sync screen.
     */
    private String keyId;

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getIotId() {
        return iotId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.cabinet_lock_set_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        lockDeleteRequest = new LockDeleteRequest();
        // Bundle.getLong returns 0 when the key is absent, so a missing deviceId becomes 0L rather
        // than null. A null arguments bundle would throw here.
        deviceId = getArguments().getLong("deviceId");
        keyId = getArguments().getString("keyId");
        lockDeleteRequest.setDeviceId(deviceId);
    }

    @Override
    public void initView() {

        // The loading overlay appears as soon as the view is built, before getLockInfo is even
        // requested in loadDataAfterAnimation.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().clLockInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startLockInfoFragment();
            }
        });

        getBinder().ftvLockBaseSet.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // The safety-settings screen receives only the deviceId. The sync screen below
                // also gets keyId.
                startFragment(new CabinetLockSafeSetFragment(), bundle);
            }
        });

        getBinder().ftvLockSyncSet.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putString("keyId", keyId);
                startFragment(new CabinetLockSyncFragment(), bundle);
            }
        });
        // 删除门锁
        dialogDeleteLock = new DialogDeleteLock(getContext());
        // 监听验证码获取Button
        dialogDeleteLock.setOnSendSmsClickListener(new DialogDeleteLock.OnSendSmsClickListener() {

            @Override
            public void onClick(String userMobile) {
                // 区别是手机号码还是邮箱
                if (AppUserInfo.getInstance().isMobileUser()) {
                    // The same input string is stored as mobile or as email depending on the
                    // account type. Either way it is sent unchanged to getCode.
                    lockDeleteRequest.setMobile(userMobile);
                } else {
                    lockDeleteRequest.setEmail(userMobile);
                }
                getPresenter().getCode(userMobile);
            }
        });

        dialogDeleteLock.setOnNextClickListener(new DialogDeleteLock.OnNextClickListener() {
            @Override
            public void onClick(String userMobile, String vcode) {
                CenterTipsDialog dialog = new CenterTipsDialog(getContext());
                dialog.setOnConfirmListener(new CenterTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // The code is cached before the connection check, so it is kept even when
                        // the check fails. onEventDeleteAllCard reads it once the card-clear
                        // result arrives.
                        mStrCode = vcode;
                        // 检测连接
                        if (!getPresenter().getConnectStatus()) {
                            ToastUtils.showShort(R.string.tips_connecting_device);
                            getTransferView().hide();
                            return;
                        }
                        // 蓝牙协议删除所有门卡
                        WLSAPI.CLEAR_DOOR_CARD();
                        dialog.dismiss();

                        dialogDeleteLock.dismiss();
                    }
                });
                dialog.setTipsText(R.string.cabinet_lock_delete_tips);
                dialog.show();
            }
        });

        getBinder().btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is visible only to admins, as set by getLockInfoSuccess.
                dialogDeleteLock.show();
            }
        });

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_lock_cancel_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        // Non-admins give up their access with a cancel request built from
                        // deviceId. No verification code or Bluetooth step is involved.
                        dialog.dismiss();
                        DeviceCancelReceivedRequest request = new DeviceCancelReceivedRequest(deviceId);
                        getPresenter().cancel(request);
                    }
                }).show();
            }
        });
    }


    private void startLockInfoFragment() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        startFragment(new CabinetLockInfoFragment(), bundle);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {

        // The info request and the permission prompt both start after the enter animation.
        // Refusing permissions shows a failure tip that leaves the screen when dismissed, and
        // confirming does nothing further.
        getPresenter().getLockInfo(deviceId);
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                popBack();
                            }

                        });
                    }


                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    // 获取验证码成功
    public void getCodeSuccess() {
        // Disables the send-code button after the code request succeeds, so it cannot be pressed
        // again immediately.
        dialogDeleteLock.setSendSmsButtonDisable();
    }

    // 删除门锁成功
    public void deleteLockSuccess() {
        dialogDeleteLock.dismiss();

        // After a successful delete, navigation goes all the way back to MainFragment, because
        // screens in between refer to a lock that no longer exists.
        popBack(MainFragment.class);
    }

    // 关闭弹窗
    public void deleteDialogDismiss() {
        dialogDeleteLock.dismiss();
    }

    /**
     * Returns the same value as getDeviceMac: null until lock info has loaded.
     */
    public String getMac() {
        return deviceMac;
    }

    public void getLockInfoSuccess(LockInfoResult lockInfoResult) {
        this.lockInfo = lockInfoResult;
        // Glide loads the product image into ivLock, bound to that view's lifecycle.
        Glide.with(getBinder().ivLock).load(lockInfoResult.getProductImgUrl()).into(getBinder().ivLock);

        getBinder().tvLockName.setText(lockInfoResult.getLockName());

        getBinder().tvLockLocation.setText(lockInfoResult.getRoomName());

        iotId = lockInfoResult.getSpyholeIotId();
        deviceMac = lockInfoResult.getMac();

        // 管理员显示删除，其他角色显示取消
        if (StringUtils.equals(lockInfoResult.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            getBinder().btnDelete.setVisibility(View.VISIBLE);
            getBinder().btnCancel.setVisibility(View.GONE);
        } else {
            getBinder().btnDelete.setVisibility(View.GONE);
            getBinder().btnCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Subscriber(tag = "EVENT_TAG_WLS_DELETE_ALL_CARD")
    public void onEventDeleteAllCard(boolean isSuccess) {
        if (isSuccess) {
            lockDeleteRequest.setVcode(mStrCode);
            getPresenter().deleteLock(lockDeleteRequest);
        } else {
            ToastUtils.showShort(R.string.tips_delete_fail);
        }
    }

}
