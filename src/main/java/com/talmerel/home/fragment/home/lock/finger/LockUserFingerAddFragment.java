/*
 * Adds a user-mode fingerprint in two stages: first enrolment on the lock through Lock, then
 * registration of the returned id with the presenter. loadData asks for the lock info, and
 * getLockInfoSuccess stores it and, for R7 locks, disables the finger type row. A save tap needs
 * that info for the MAC. If the lock is connected it calls addFingerDevice directly, otherwise it
 * calls it from the wake-up dialog's confirm. The lock's auth id then comes back through
 * addFingerToDeviceSuccess, which sends the filled request through addFinger, and addFingerSuccess
 * closes the screen.
 */
package com.talmerel.home.fragment.home.lock.finger;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFingerUserAddBinding;
import com.talmerel.home.dialog.LockFingerTypeSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.finger.LockUserFingerAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddFinger;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = LockUserFingerAddPresenter.class, viewBinding = FragmentLockFingerUserAddBinding.class)
public class LockUserFingerAddFragment extends GFragment<FragmentLockFingerUserAddBinding, LockUserFingerAddPresenter> {

    /**
     * 设备Id
     */
    private Long deviceId;

    /**
     * 当前锁信息
     */
    private LockInfoResult data;

    /**
     * 添加指纹请求参数
     */
    private AuthAddRequest authAddRequest;

    /**
     * 弹出动画 Dialog
     */
    private DialogAddFinger dialogAddFinger;
    /**
     * 锁 唤醒弹窗
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * 锁指纹类型选择
     */
    private LockFingerTypeSelectDialog lockFingerTypeSelectDialog;

    /**
     * Returns the id read from the arguments in initData, or null before initData has run.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_finger_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // 右上角按钮
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens the shared help screen with the fingerprint tips.
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_FINGER);
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong yields 0 when the key is absent.
        deviceId = getArguments().getLong("deviceId");
        // One request object per fragment, reused by authAddRequest() and addFingerToDeviceSuccess
        // so the owner id set there is kept.
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public void initView() {
        dialogAddFinger = new DialogAddFinger(getContext());
        // Cancelling the tips dialog from outside also cancels the pending operation on the lock
        // for this MAC.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // 取消锁端操作
                Lock.dispatch(LockUserFingerAddFragment.this, getMac()).cancelOperation();
            }
        });
        // Built once with the device id; its confirm listener is replaced on each save tap that
        // finds the lock disconnected.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MAC used below comes from the lock info, so a tap before it arrives only
                // re-requests it.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                // A connected lock is asked directly; otherwise the wake-up dialog is shown and
                // confirming it starts the same addFingerDevice call.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addFingerDevice(getMac());
                } else {
                    lockWakeUpBottomDialog.show();

                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().addFingerDevice(getMac()));

                }
            }
        });
    }

    @Override
    public void loadData() {
        // 加载当前锁 信息
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 组装添加锁端参数
     */
    public AddAuthParams addFinger() {
        // Always USER mode with FINGER unlock type; nothing else is set on these parameters.
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(AuthModeEnum.USER);
        addAuthParams.setUnlockType(UnlockTypeEnum.FINGER);
        return addAuthParams;
    }

    /**
     * 使用成员变量缓存结果
     */
    public AuthAddRequest authAddRequest() {
        // Resets every field except ownerId on each call, so the id stored by
        // addFingerToDeviceSuccess survives; the owner name is always empty.
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName("");
        authAddRequest.setAuthType(AuthTypeEnum.Finger.getTypeId());
        authAddRequest.setAuthMode(AuthModeEnum.USER.getType());
        return authAddRequest;
    }

    public void addFingerToDeviceSuccess(Integer authId) {
        // authId must be non-null, as longValue() unboxes it; e.g. an id of 3 from the lock is
        // sent as owner id 3L.
        authAddRequest.setOwnerId(authId.longValue());
        getPresenter().addFinger(authAddRequest());
    }

    public void addFingerSuccess() {
        // The screen closes only after the second stage has succeeded, not after enrolment on the
        // lock alone.
        popBack();
    }

    /**
     * 显示 弹窗动画
     */
    public void showDialog() {
        dialogAddFinger.show();
    }

    /**
     * dismissDialog
     */
    public void dismissDialog() {
        dialogAddFinger.dismiss();
    }

    /**
     * 获取设备mac
     */
    public String getMac() {
        // data is only set by getLockInfoSuccess, so calling this before the lock info arrives
        // throws a NullPointerException. A save tap before then asks for the lock info again.
        return data.getMac();
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        this.data = result;
        // For R7 locks the finger type row is disabled and its arrow hidden; other results leave
        // the row unchanged, and nothing here re-enables it.
        if(result.isR7()) {
            getBinder().ftvFingerType.setEnabled(false);
            getBinder().ftvFingerType.setShowRightIcon(false);
        }
    }

}
