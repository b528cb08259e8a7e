/*
 * Shows a lock's info page, with name, room, MAC, product, activation time and an optional second
 * MAC, and lets the user rename the lock or pick another room. Info is requested in
 * loadDataAfterAnimation and again whenever "EVENT_TAG_CABINET_LOCK_INFO_UPDATE" is posted. Each
 * result goes through showLockInfo, which fills the rows and keeps the result for the room picker.
 * A rename goes through an input dialog created on first use; its confirm sends a
 * DeviceUpdateRequest through the presenter.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockInfoBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockInfoPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

/**
 * 讯锁信息
 */
@FragmentBinder(viewBinding = FragmentLockInfoBinding.class, presenter = LockInfoPresenter.class)
public class LockInfoFragment extends GFragment<FragmentLockInfoBinding, LockInfoPresenter> {

    private Long deviceId;

    private LockInfoResult lockInfoResult;

    /**
     * Built on the first tap of the name row and reused afterwards, so its confirm listener is
     * attached only once.
     */
    private BtbutlerInputDialog lockNameInputDialog;

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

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
    public void initView() {
        getBinder().tvLockName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockNameInputDialog == null) {
                    lockNameInputDialog = new BtbutlerInputDialog(getContext());
                    lockNameInputDialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerInputDialog dialog, String name) {
                            // The dialog is dismissed before the update request is sent; a rename
                            // sends only the device id and the new name.
                            dialog.dismiss();
                            DeviceUpdateRequest request = new DeviceUpdateRequest();
                            request.setDeviceId(deviceId);
                            request.setDeviceName(name);
                            getPresenter().updateLock(request);
                        }
                    });
                }
                // The dialog is prefilled with the name currently shown in the row, not the stored
                // result.
                lockNameInputDialog.show(R.string.lock_info_name,
                        getBinder().tvLockName.getContent(),
                        R.string.lock_info_name_hint);
            }
        });

        getBinder().tvLockLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // lockInfoResult is null until showLockInfo runs, so a tap before the info loads
                // is ignored.
                if (lockInfoResult == null) {
                    return;
                }
                Bundle args = new Bundle();
                // The room and home ids are added only when non-null, so the picker gets no key
                // for a missing id. homeName and deviceId are always added.
                if (lockInfoResult.getRoomId() != null) {
                    args.putLong("roomId", lockInfoResult.getRoomId());
                }
                if (lockInfoResult.getHomeId() != null) {
                    args.putLong("homeId", lockInfoResult.getHomeId());
                }
                args.putString("homeName", lockInfoResult.getHomeName());
                args.putLong("deviceId", deviceId);
                startFragment(new LockInfoRoomSelectFragment(), args);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getLockInfo(deviceId);
    }

    public void showLockInfo(LockInfoResult lockInfoResult) {
        this.lockInfoResult = lockInfoResult;
        getBinder().tvLockName.setContent(lockInfoResult.getLockName());
        getBinder().tvLockLocation.setContent(lockInfoResult.getRoomName());
        getBinder().tvLockMac.setContent(lockInfoResult.getMac());
        getBinder().tvLockType.setContent(lockInfoResult.getProductName());
        getBinder().tvLockActiveTime.setContent(lockInfoResult.getCreateTime());
        getBinder().tvLockSecondMac.setContent(lockInfoResult.getSecondMac());
        // Character index 33 of the function flag string set to '1' shows the second MAC row, so
        // the string needs at least 34 characters.
        if (lockInfoResult.getFunctionFlag().charAt(33) == '1') {
            getBinder().tvLockSecondMac.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvLockSecondMac.setVisibility(View.GONE);
        }
        // The location row is only ever hidden here and never made visible again, so once
        // editDeviceRoom is false it stays hidden for the fragment's life.
        if (!this.lockInfoResult.getConfigShowConfig().getEditDeviceRoom()) {
            getBinder().tvLockLocation.setVisibility(View.GONE);
        }
    }

    @Subscriber(tag = "EVENT_TAG_CABINET_LOCK_INFO_UPDATE")
    public void onRoomAddSuccess() {
        // Reloads the info when the tag is posted, so the rows pick up a name or room change.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registration is what lets onRoomAddSuccess receive the tag.
        return true;
    }
}
