/*
 * Adds a palm-vein credential for a regular user in two stages: first the palm is enrolled on the
 * lock, then the resulting auth id is registered with the server. The save button needs the lock
 * info that loadData asks for. It then calls addPalmDevice directly if the lock is initialised and
 * connected, or otherwise from the wake-up dialog's callback. addPalm and authAddRequest build the
 * lock-side and server-side parameters. addPalmToDeviceSuccess takes the lock's auth id and sends
 * the server request, and addFaceSuccess closes the page.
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
import com.talmerel.home.databinding.FragmentLockPalmUserAddBinding;
import com.talmerel.home.dialog.LockFaceTypeSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.palm.LockUserPalmAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddPalmVein;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 普通用户添加掌静脉
 */
@FragmentBinder(presenter = LockUserPalmAddPresenter.class, viewBinding = FragmentLockPalmUserAddBinding.class)
public class LockUserPalmAddFragment extends GFragment<FragmentLockPalmUserAddBinding, LockUserPalmAddPresenter> {

    private Long deviceId;
    private DialogAddPalmVein dialogAddPalm;
    /**
     * A single request object, reused. ownerId is set on it before authAddRequest fills in the
     * other fields.
     */
    private AuthAddRequest authAddRequest;
    private LockFaceTypeSelectDialog lockFaceTypeSelectDialog;

    /**
     * The lock info, set by getLockInfoSuccess. getMac reads it, so it throws a
     * NullPointerException before it arrives; a save tap before then asks for it again.
     */
    private LockInfoResult data;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_palm_add);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens the help page with the palm-vein tips.
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_PALM);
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
        dialogAddPalm = new DialogAddPalmVein(getContext());
        // When the tips dialog is cancelled from outside, any operation running on the lock is
        // cancelled too. This calls getMac, so it needs the lock info to be present.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(LockUserPalmAddFragment.this, getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                // name is always empty, so the check below depends only on the role. Any role
                // other than the USER type shows the name-tag toast and stops, and so does a null
                // role because equals returns false.
                String name = "";
                if (TextUtils.isEmpty(name) && !DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                    ToastUtils.showShort(getString(R.string.v_palm_vein_add_name_tag));
                    return;
                }
                // A lock that is initialised and connected is enrolled at once. Otherwise the
                // wake-up dialog is shown and runs the same call when confirmed.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addPalmDevice(getMac());
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().addPalmDevice(getMac()));
                }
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

    public AddAuthParams addPalm() {
        // Lock-side parameters: user authority and the palm-vein unlock type.
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(AuthModeEnum.USER);
        addAuthParams.setUnlockType(UnlockTypeEnum.PALM_VEIN);
        return addAuthParams;
    }

    public AuthAddRequest authAddRequest() {
        // Overwrites the device, name, type and mode fields on every call, but keeps any ownerId
        // set earlier.
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName("");
        authAddRequest.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        authAddRequest.setAuthMode(AuthModeEnum.USER.getType());
        return authAddRequest;
    }

    public void addPalmToDeviceSuccess(Integer authId) {
        // Unboxes authId, so a null value throws here. The lock's id is widened to long and stored
        // as ownerId, so 7 becomes 7L, before the server request is sent.
        authAddRequest.setOwnerId((long) authId);
        getPresenter().addPalm(authAddRequest());
    }

    public void addFaceSuccess() {
        // The page closes once the server has accepted the new credential.
        popBack();
    }

    public void showDialog() {
        dialogAddPalm.show();
    }

    public void dismissDialog() {
        dialogAddPalm.dismiss();
    }

    public String getMac() {
        return data.getMac();
    }

    public void getLockInfoSuccess(LockInfoResult data) {
        this.data = data;
    }
}
