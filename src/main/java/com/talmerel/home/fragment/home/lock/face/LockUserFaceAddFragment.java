/*
 * Enrolls a user face on a Bluetooth lock and then registers it with the server. loadData requests
 * lock info, and getLockInfoSuccess stores it in data, the source of the MAC that getMac returns.
 * The confirm button calls the presenter's addFaceDevice with that MAC, either at once when the
 * lock is initialised and connected or after the wake-up dialog is confirmed.
 * addFaceToDeviceSuccess stores the id it receives as the owner id and sends the filled request
 * through the presenter's addFace, and addFaceSuccess closes the screen. addFace and
 * authAddRequest build the lock-side and server-side parameters, both in USER mode.
 */
package com.talmerel.home.fragment.home.lock.face;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFaceUserAddBinding;
import com.talmerel.home.dialog.LockFaceTypeSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.face.LockUserFaceAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddFace;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 添加人脸
 */
@FragmentBinder(presenter = LockUserFaceAddPresenter.class, viewBinding = FragmentLockFaceUserAddBinding.class)
public class LockUserFaceAddFragment extends GFragment<FragmentLockFaceUserAddBinding, LockUserFaceAddPresenter> {
    private Long deviceId;
    /**
     * Created once in initData and reused, so the owner id set in addFaceToDeviceSuccess stays on
     * the request for later calls.
     */
    private AuthAddRequest authAddRequest;
    private LockFaceTypeSelectDialog lockFaceTypeSelectDialog;
    /**
     * Lock info; null until getLockInfoSuccess, and getMac dereferences it without a check.
     */
    private LockInfoResult data;
    private DialogAddFace dialogAddFace;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_face_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_FACE);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public void initView() {
        dialogAddFace = new DialogAddFace(getContext());
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the tips dialog by touching outside it stops the running lock
                // operation; getMac here relies on data already being set.
                Lock.dispatch(LockUserFaceAddFragment.this, getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the lock is already initialised and connected, enrollment starts at once;
                // otherwise the user is first asked to wake the lock, and enrollment starts from
                // the confirm callback. A tap before the lock info arrives asks for it again.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addFaceDevice(getMac());
                    return;
                }
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                    getPresenter().addFaceDevice(LockUserFaceAddFragment.this.getMac());
                });
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Lock-side parameters: USER mode with the FACE unlock type, matching the mode that
     * authAddRequest sends to the server.
     */
    public AddAuthParams addFace() {
        AddAuthParams addFaceBluetoothLock = new AddAuthParams();
        addFaceBluetoothLock.setAuthMode(AuthModeEnum.USER);
        addFaceBluetoothLock.setUnlockType(UnlockTypeEnum.FACE);
        return addFaceBluetoothLock;
    }

    /**
     * Overwrites device id, an empty owner name, the face auth type and USER mode on each call,
     * but leaves ownerId as last set.
     */
    public AuthAddRequest authAddRequest() {
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName("");
        authAddRequest.setAuthType(AuthTypeEnum.Face.getTypeId());
        authAddRequest.setAuthMode(AuthModeEnum.USER.getType());
        return authAddRequest;
    }

    /**
     * commandId is unboxed with longValue, so it must not be null; for example, id 3 becomes owner
     * id 3L on the request sent by addFace.
     */
    public void addFaceToDeviceSuccess(Integer commandId) {
        authAddRequest.setOwnerId(commandId.longValue());
        getPresenter().addFace(authAddRequest());
    }

    /**
     * Returning to LockFaceManageFragment triggers its onResume reload, which lists the new face.
     */
    public void addFaceSuccess() {
        popBack();
    }

    public void showDialog() {
        dialogAddFace.show();
    }

    public void dismissDialog() {
        dialogAddFace.dismiss();
    }

    /**
     * Throws if lock info has not arrived; the confirm handler checks data before calling it.
     */
    public String getMac() {
        return data.getMac();
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        data = result;
    }
}
