/*
 * Enrolls a palm-vein credential on a Bluetooth lock and then registers it with the server. The
 * auth mode comes from the "authMode" argument. loadData requests the lock info, and
 * getLockInfoSuccess stores it; it supplies the MAC and the current user's role. The save button
 * checks the name, then calls addPalmDevice at once if the lock is connected, or after the wake-up
 * dialog confirms. addPalmToDeviceSuccess takes the id assigned on the lock and sends the
 * completed authAddRequest via addPalm; addFaceSuccess then notifies the device tab and closes the
 * screen.
 */
package com.talmerel.home.fragment.home.lock.palm;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockPalmAddBinding;
import com.talmerel.home.dialog.LockFaceTypeSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.palm.LockPalmAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddPalmVein;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(viewBinding = FragmentLockPalmAddBinding.class,
        presenter = LockPalmAddPresenter.class)
public class LockPalmAddFragment extends GFragment<FragmentLockPalmAddBinding, LockPalmAddPresenter> {

    private Long deviceId;

    /**
     * A single request object for the screen's lifetime: the owner id is set in
     * addPalmToDeviceSuccess, and the remaining fields are refilled each time authAddRequest()
     * runs.
     */
    private AuthAddRequest authAddRequest;

    /**
     * Null until getLockInfoSuccess stores it; getMac and the name check both read it.
     */
    private LockInfoResult data;

    private AuthModeEnum selectedAuthModeEnum;

    private DialogAddPalmVein dialogAddPalm;

    private LockFaceTypeSelectDialog lockFaceTypeSelectDialog;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_palm_add);

        // 标题栏
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_PALM);
            }
        });

        TitleBarUtils.commonStyle(titleBar);

        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        // The int argument is mapped through AuthModeEnum.getAuthMode; a missing "authMode" key
        // reads as 0.
        selectedAuthModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public void initView() {
        dialogAddPalm = new DialogAddPalmVein(getContext());
        // Cancelling the tips dialog from outside also cancels whatever operation is running on
        // the lock, addressed by the MAC from the lock info.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // 取消操作
                Lock.dispatch(LockPalmAddFragment.this, getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the lock info has not arrived yet, the tap only requests it again, and the
                // user has to tap once more to enroll.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                // 检查名字
                if (TextUtils.isEmpty(getBinder().etAuthName.getContent()) && !DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                    // Reached only when the name is empty and the role is not USER; accounts with
                    // the USER role may save without a name.
                    ToastUtils.showShort(getString(R.string.v_palm_vein_add_name_tag));
                    return;
                }

                // 检查蓝牙
                if (Lock.isInitAndConnect(getMac())) {
                    // 执行添加手掌
                    getPresenter().addPalmDevice(getMac());
                } else {
                    // 提示唤醒
                    lockWakeUpBottomDialog.show();
                    // The listener is attached after show(), and enrollment starts only when the
                    // user confirms that the lock is awake.
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().addPalmDevice(getMac());
                    });
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Fetches the lock info once when the screen loads; the save button retries if it is still
        // missing.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Lock-side parameters carry only the chosen auth mode and the PALM_VEIN unlock type; the name
     * and device id go only into the server request.
     */
    public AddAuthParams addPalm() {
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(selectedAuthModeEnum);
        addAuthParams.setUnlockType(UnlockTypeEnum.PALM_VEIN);
        return addAuthParams;
    }

    public AuthAddRequest authAddRequest() {
        // Read fresh on every call, so the name sent to the server is whatever the field holds
        // when the lock reports success, not when save was pressed.
        String ownerName = getBinder().etAuthName.getContent();
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(ownerName);
        authAddRequest.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        authAddRequest.setAuthMode(selectedAuthModeEnum.getType());
        return authAddRequest;
    }

    /**
     * 成功添加到设备中
     *
     * @param authId
     */
    public void addPalmToDeviceSuccess(Integer authId) {
        // 执行上传到平台操作
        // 设置OwnerId
        authAddRequest.setOwnerId((long) authId);
        // The owner id set just above stays on the shared request; authAddRequest() then adds the
        // device id, name, PalmVein type and mode before it is sent.
        getPresenter().addPalm(authAddRequest());
    }

    /**
     * 添加手掌成功
     */
    public void addFaceSuccess() {
        // Posts an Update event addressed to TabDeviceFragment before this screen closes.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * Shows and dismisses the same DialogAddPalmVein instance created in initView.
     */
    public void showDialog() {
        dialogAddPalm.show();
    }

    public void dismissDialog() {
        dialogAddPalm.dismiss();
    }

    public String getMac() {
        // Valid only after getLockInfoSuccess has stored the lock info.
        return data.getMac();
    }

    /**
     * Only stores the result; the user still has to press save to start enrollment.
     */
    public void getLockInfoSuccess(LockInfoResult data) {
        this.data = data;
    }
}
