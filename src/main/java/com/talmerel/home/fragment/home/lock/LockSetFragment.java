/*
 * Shows a lock's settings screen for the device id passed in the arguments. Once the enter
 * animation finishes it asks the presenter for the lock info, then fills the header and shows or
 * hides each menu row from the returned display config and the user's role. Rows open detail
 * fragments with the device id, except the sync row, which passes the whole cached lock info and
 * so depends on a finished load. Removal goes through a verification-code dialog that fills one
 * shared LockDeleteRequest: the contact is set at the send step and the code at the next step, and
 * then the presenter submits it. Non-admins instead get a confirmation to cancel the binding, and
 * event-bus messages trigger a reload of the lock info.
 */
package com.talmerel.home.fragment.home.lock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSetBinding;
import com.talmerel.home.dialog.BottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockForceDeleteRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockSetPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogDeleteLock;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lombok.Getter;

@FragmentBinder(presenter = LockSetPresenter.class, viewBinding = FragmentLockSetBinding.class)
public class LockSetFragment extends GFragment<FragmentLockSetBinding, LockSetPresenter> {
    //锁信息
    private LockInfoResult lockInfo;
    //保存请求移除锁的数据
    private LockDeleteRequest lockDeleteRequest;
    //设备id
    @Getter
    private Long deviceId;
    //删除锁提示dialog
    private DialogDeleteLock dialogDeleteLock;
    /**
     * Copied from the lock info on each successful load and null until the first one;
     * deleteLockSuccess reads it through the Lombok getter to unregister the lock from
     * BleStateReceiver.
     */
    @Getter
    private String deviceMac;
    /**
     * Taken from the spyhole iot id of the loaded lock info and handed to the presenter by
     * deleteAliLock.
     */
    @Getter
    private String iotId;

    /**
     * Kept in a field so the confirm callback, built before the assignment finishes, can dismiss
     * the same dialog instance; each openLockForceDeleteDialog call replaces it.
     */
    private BtbutlerBottomTipsDialog forceDeleteDialog;

    /**
     * Builds the title bar with a back icon that pops this fragment, then applies the shared
     * style.
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_set_title);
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
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {
        //初始化移除请求参数
        lockDeleteRequest = new LockDeleteRequest();
        // Bundle.getLong returns 0 when the key is absent, so a missing argument gives device id 0
        // rather than null.
        deviceId = getArguments().getLong("deviceId");
        // The request is created once and reused, so the contact and the code set later by the
        // dialog callbacks build up on this same object.
        lockDeleteRequest.setDeviceId(deviceId);
    }

    @Override
    public void initView() {
        //锁信息
        getBinder().clLockInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockInfoFragment(), bundle);
            }
        });
        //锁数据同步
        getBinder().tvLockSync.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // Passes the cached lockInfo, which stays null until getLockInfoSuccess has run,
                // so this row relies on the load having completed.
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockSyncFragment(), bundle);
            }
        });
        //基本设置
        getBinder().ftvLockBaseSet.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockBaseSetFragment(), bundle);
            }
        });

        //安全设置
        getBinder().ftvLockSafeSet.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockSafeSetFragment(), bundle);
            }
        });

        //移除该锁
        dialogDeleteLock = new DialogDeleteLock(getContext());

        // Send step: stores the entered contact in the mobile or the email field, depending on the
        // current user's account type, then asks the presenter for a code; getCodeSuccess below
        // then disables the send button.
        dialogDeleteLock.setOnSendSmsClickListener(phoneOrEmail -> {
            if (AppUserInfo.getInstance().isMobileUser()) {
                lockDeleteRequest.setMobile(phoneOrEmail);
            } else {
                lockDeleteRequest.setEmail(phoneOrEmail);
            }
            getPresenter().getCode(phoneOrEmail);
        });

        // Next step: adds the code to the request, which already carries the contact from the send
        // step, so a code must be sent first for the request to hold a contact.
        dialogDeleteLock.setOnNextClickListener((phoneOrEmail, vcode) -> {
            dialogDeleteLock.dismiss();
            lockDeleteRequest.setVcode(vcode);
            getPresenter().deleteLock(lockDeleteRequest);
        });

        //移除锁
        getBinder().btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDeleteLock.show();
            }
        });

        //取消绑定设备
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Confirming dismisses the dialog and asks the presenter to cancel this device's
                // binding by its id.
                MessageDialogUtils.createCommonDialog(getContext(),
                        R.string.tips,
                        R.string.tips_lock_cancel_or_not,
                        dialog -> {
                            dialog.dismiss();
                            getPresenter().cancel(new DeviceCancelReceivedRequest(deviceId));
                        })
                        .show();
            }
        });

        //设备ota
        getBinder().formOtaUpdate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().otaUpdateClick();
            }
        });

        // The left info icon opens a bottom sheet explaining OTA updates, separate from the row's
        // own click, which goes to the presenter.
        getBinder().formOtaUpdate.setOnLeftIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog dialog = new BottomTipsDialog(getContext());
                dialog.setTitle(getString(R.string.v_lock_set_ota_update));
                dialog.setTips(getString(R.string.lock_base_set_ota_update_tips));
                dialog.show();
            }
        });
    }

    /**
     * Left empty because the lock info request waits for the end of the enter animation, in
     * loadDataAfterAnimation.
     */
    @Override
    public void loadData() {}

    @Override
    public void loadDataAfterAnimation() {
        //请求锁信息，在动画加载完成之后
        this.getPresenter().getLockInfo(deviceId);

        // Along with the request, shows the permission dialog for the Bluetooth scan, connect,
        // advertise and location permissions under the given tag; declining shows an error tip and
        // pops back once that tip is dismissed.
        DisposableDialog.showPermissions(getActivity(),
                true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        onDismiss();
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(
                                getString(R.string.policy_location_permission_not_enabled_error),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        popBack();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onDismiss() {}
                },
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        );
    }

    //请求验证码成功
    public void getCodeSuccess() {
        // Callback for a successful code request; disables the dialog's send button.
        dialogDeleteLock.setSendSmsButtonDisable();
    }

    //移除锁成功
    public void deleteLockSuccess() {
        //通知设备列表刷新
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        dialogDeleteLock.dismiss();
        BleStateReceiver.getInstance().remove(getDeviceMac());
        popBack(MainFragment.class);
    }

    //删除超级锁
    public void deleteAliLock() {
        // Deletes by the iotId stored in getLockInfoSuccess, so it needs a completed load.
        this.getPresenter().deleteAliLock(getIotId());
    }

    //移除锁提示框消失
    public void deleteDialogDismiss() {
        dialogDeleteLock.dismiss();
    }

    //返回锁的mac
    public String getMac() {
        // Same value as the Lombok getter getDeviceMac.
        return this.deviceMac;
    }

    /**
     * Falls back to the primary MAC when the second MAC is null or empty, since TextUtils.isEmpty
     * covers both; for example an empty second MAC with a primary MAC of "AA" returns "AA".
     */
    public String getSecondMac() {
        if (TextUtils.isEmpty(this.lockInfo.getSecondMac())) {
            return this.lockInfo.getMac();
        }
        return this.lockInfo.getSecondMac();
    }

    //获取锁信息成功
    public void getLockInfoSuccess(LockInfoResult lockInfo) {
        // Cached for the sync row and getSecondMac; each reload replaces it.
        this.lockInfo = lockInfo;

        // Loads the product image with Glide into the header view.
        Glide.with(getBinder().ivLock)
                .load(lockInfo.getProductImgUrl())
                .into(getBinder().ivLock);
        //锁名称
        getBinder().tvLockName.setText(lockInfo.getLockName());
        // The room name only overwrites the location text when it is non-empty, so a null or empty
        // name leaves whatever the view already shows.
        if (lockInfo.getRoomName() != null && !lockInfo.getRoomName().isEmpty()) {
            getBinder().tvLockLocation.setText(lockInfo.getRoomName());
        }
        // Both values are refreshed on every load and read later by deleteAliLock and
        // deleteLockSuccess.
        this.iotId = lockInfo.getSpyholeIotId();
        this.deviceMac = lockInfo.getMac();

        // Each menu row's visibility follows one flag in the display config: true shows the row,
        // false removes it with GONE so it takes no space.
        if (lockInfo.getConfigShowConfig().getSyncMenu()) {
            getBinder().tvLockSync.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvLockSync.setVisibility(View.GONE);
        }

        if (lockInfo.getConfigShowConfig().getBasicMenu()) {
            getBinder().ftvLockBaseSet.setVisibility(View.VISIBLE);
        } else {
            getBinder().ftvLockBaseSet.setVisibility(View.GONE);
        }

        if (lockInfo.getConfigShowConfig().getSecurityMenu()) {
            getBinder().ftvLockSafeSet.setVisibility(View.VISIBLE);
        } else {
            getBinder().ftvLockSafeSet.setVisibility(View.GONE);
        }

        LogUtils.d(lockInfo.getSoftVersion(), lockInfo.getConfigShowConfig().getSupportOta());
        // The OTA row is hidden when OTA isn't supported, and it shows the current software
        // version as its content.
        getBinder().formOtaUpdate.setVisibility(lockInfo.getConfigShowConfig().getSupportOta() ? View.VISIBLE : View.GONE);
        getBinder().formOtaUpdate.setContent(lockInfo.getSoftVersion());

        //管理员显示移除按钮，否则显示取消绑定按钮
        if (StringUtils.equals(lockInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            // StringUtils.equals handles null, so a null role falls to the non-admin branch and
            // shows the cancel-binding button instead.
            getBinder().btnDelete.setVisibility(View.VISIBLE);
            getBinder().btnCancel.setVisibility(View.GONE);
        } else {
            getBinder().btnDelete.setVisibility(View.GONE);
            getBinder().btnCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the lock info only for messages addressed to this class that carry an Update
     * payload; other messages on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        if (eventMessage.getClazz() == getClass() && eventMessage.getMessage() instanceof EventMessage.Update) {
            this.getPresenter().getLockInfo(deviceId);
        }
    }

    /**
     * A tagged event from the second event bus library also triggers a reload.
     */
    @Subscriber(tag = "EVENT_TAG_CABINET_LOCK_INFO_UPDATE")
    public void onUpdateInfo() {
        this.getPresenter().getLockInfo(deviceId);
    }

    /**
     * On confirm, builds a force-delete request from this device's id and the flag string passed
     * in, sends it through the presenter and dismisses the dialog.
     */
    public void openLockForceDeleteDialog(String data) {
        forceDeleteDialog = MessageDialogUtils.createCommonDialog(getContext(),
                        getString(R.string.tips_force_delete),
                        getString(R.string.tips_force_delete_or_not),
                        dialog -> {
                            LockForceDeleteRequest request = new LockForceDeleteRequest();
                            request.setDeviceId(deviceId);
                            request.setForceDelFlag(data);
                            getPresenter().lockForceDelete(request);
                            forceDeleteDialog.dismiss();
                        });
        forceDeleteDialog.show();
    }

    public void hideLoading() {}
}
