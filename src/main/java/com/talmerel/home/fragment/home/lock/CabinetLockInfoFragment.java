/*
 * Shows the settings of one cabinet lock and lets the user rename it or move it to another room.
 * The device id comes from the arguments; the lock's details are fetched after the enter animation
 * and again whenever the cabinet-lock-info update event arrives. showLockInfo fills the rows and
 * keeps the result for the location tap. A rename goes through an input dialog to the presenter's
 * updateLock, while a location tap opens LockInfoRoomSelectFragment with the lock's current room
 * and home.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCabinetLockInfoBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.CabinetLockInfoPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

@FragmentBinder(viewBinding = FragmentCabinetLockInfoBinding.class, presenter = CabinetLockInfoPresenter.class)
public class CabinetLockInfoFragment extends GFragment<FragmentCabinetLockInfoBinding, CabinetLockInfoPresenter> {

    private Long deviceId;

    /**
     * Null until showLockInfo runs; the location row checks this before reading it.
     */
    private LockInfoResult lockInfoResult;

    private BtbutlerInputDialog lockNameInputDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_set_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getBinder().tvLockName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (lockNameInputDialog == null) {
                    // Created once; its listener reads the deviceId field at confirm time, so each
                    // rename is sent for the id from the arguments.
                    lockNameInputDialog = new BtbutlerInputDialog(getContext());
                    lockNameInputDialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerInputDialog dialog, String content) {
                            dialog.dismiss();
                            DeviceUpdateRequest request = new DeviceUpdateRequest();
                            request.setDeviceId(deviceId);
                            request.setDeviceName(content);
                            getPresenter().updateLock(request);
                        }
                    });
                }
                // Prefills the dialog with the name currently shown in the row, not the last text
                // typed.
                lockNameInputDialog.show(R.string.lock_info_name, getBinder().tvLockName.getContent(), R.string.lock_info_name_hint);
            }
        });
        getBinder().tvLockLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (lockInfoResult == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Only set when present, so the next screen can tell a missing room or home from
                // an id; a tap before showLockInfo has run is ignored above.
                if (lockInfoResult.getRoomId() != null) {
                    bundle.putLong("roomId", lockInfoResult.getRoomId());
                }
                if (lockInfoResult.getHomeId() != null) {
                    bundle.putLong("homeId", lockInfoResult.getHomeId());
                }
                // Unlike the ids, the home name is put even when null; Bundle stores null strings
                // as they are.
                bundle.putString("homeName", lockInfoResult.getHomeName());
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockInfoRoomSelectFragment(), bundle);
            }
        });
    }

    //after animation
    @Override
    public void loadDataAfterAnimation() {
        // The rows stay empty until showLockInfo is called with the result.
        getPresenter().getLockInfo(deviceId);
    }

    //before animation
    @Override
    public void loadData() {

    }

    public void showLockInfo(LockInfoResult lockInfoResult) {
        this.lockInfoResult = lockInfoResult;
        // Expects a non-null result; each value is shown as the getter returns it.
        getBinder().tvLockName.setContent(lockInfoResult.getLockName());
        getBinder().tvLockLocation.setContent(lockInfoResult.getRoomName());
        getBinder().tvLockMac.setContent(lockInfoResult.getMac());
        getBinder().tvLockActiveTime.setContent(lockInfoResult.getCreateTime());
        getBinder().tvLockType.setContent(lockInfoResult.getProductName());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Received only because isRegisterEventBus returns true; it reloads the same data as
     * loadDataAfterAnimation.
     */
    @Subscriber(tag = "EVENT_TAG_CABINET_LOCK_INFO_UPDATE")
    public void onRoomAddSuccess() {
        getPresenter().getLockInfo(deviceId);
    }
}
