/*
 * Adds a USER unlock password to a lock, first on the lock and then on the server. loadData asks
 * the presenter for lock info, which getLockInfoSuccess stores in data, and getMac depends on it.
 * After validating the two password fields, the confirm handler starts the presenter's
 * addPwdDevice, either directly when Lock reports the lock as initialised and connected, or after
 * the wake-up dialog is confirmed. addPassword supplies the parameters for the lock, and
 * addPwdToDeviceSuccess takes the id the lock assigned, fills authAddRequest and passes it to the
 * presenter's addPwd.
 */
package com.talmerel.home.fragment.home.lock.password;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockPasswordUserAddBinding;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.password.LockUserPasswordAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * Adds a USER unlock password in two steps: first written to the lock over Bluetooth, then the
 * lock's auth id is sent to the server. Expects "deviceId".
 */
@FragmentBinder(presenter = LockUserPasswordAddPresenter.class, viewBinding = FragmentLockPasswordUserAddBinding.class)
public class LockUserPasswordAddFragment extends GFragment<FragmentLockPasswordUserAddBinding, LockUserPasswordAddPresenter> {

    /**
     * Read from the "deviceId" argument; used for the lock info, the wake-up dialog and the server
     * request.
     */
    private Long deviceId;
    /**
     * Lock info; null until getLockInfoSuccess runs.
     */
    private LockInfoResult data;
    /**
     * Created once in initData; each success overwrites its fields.
     */
    private AuthAddRequest authAddRequest;
    /**
     * Created once in initView; its confirm listener is replaced on every tap that needs a
     * wake-up.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_password_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens the help screen with the password tips.
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_PASSWORD);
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
        // A user can only add an unlock password, so the type is fixed.
        getBinder().ftvPasswordType.setTitle(getString(R.string.lock_password_manage_unlock_password));
        getBinder().ftvPasswordType.setShowRightIcon(false);
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the tips dialog from outside stops the pending lock operation; getMac
                // needs data to be loaded at that point.
                Lock.dispatch(LockUserPasswordAddFragment.this, getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                String password = getBinder().etPassword.getContent();
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShort(getString(R.string.tips_input_password));
                    return;
                }
                // 6 to 10 characters, as for the admin's passwords.
                if (!(password.length() >= 6 && password.length() <= 10)) {
                    ToastUtils.showShort(getString(R.string.v_pwd_add_password_hint));
                    return;
                }
                // The confirmation field must match exactly.
                if (!StringUtils.equals(password, getBinder().etPasswordConfirm.getContent())) {
                    ToastUtils.showShort(getString(R.string.tips_twice_password_inconsistent));
                    return;
                }
                // getMac() reads data; a tap before the lock info arrives asks for it again.
                if (data == null) {
                    // After the info arrives the user must tap again; this tap does not go on to
                    // add.
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                // A connected lock receives the password at once; otherwise the wake-up dialog
                // runs the same step when confirmed.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addPwdDevice();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().addPwdDevice());
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The lock info is requested at data load, so data is normally set before the first tap.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * The parameters written to the lock.
     */
    public AddAuthParams addPassword() {
        AddAuthParams addAuthParams = new AddAuthParams();
        // USER mode with PASSWORD unlock type; the password is read from the field at call time.
        addAuthParams.setAuthMode(AuthModeEnum.USER);
        addAuthParams.setPassword(getBinder().etPassword.getContent());
        addAuthParams.setUnlockType(UnlockTypeEnum.PASSWORD);
        return addAuthParams;
    }

    /**
     * Called after the lock accepts the password, with the id the lock gave it.
     */
    public void addPwdToDeviceSuccess(Integer authId) {
        // The id the lock assigned becomes the owner id on the server.
        authAddRequest.setOwnerId(authId.longValue());
        authAddRequest.setDeviceId(deviceId);
        // No name input exists on this screen.
        authAddRequest.setOwnerName("");
        authAddRequest.setAuthType(AuthTypeEnum.Password.getTypeId());
        authAddRequest.setAuthMode(AuthModeEnum.USER.getType());
        // The password is read from the field again, as in addPassword.
        authAddRequest.setPassword(getBinder().etPassword.getContent());
        getPresenter().addPwd(authAddRequest);
    }

    /**
     * Depends on data from getLockInfoSuccess.
     */
    public String getMac() {
        // Throws NullPointerException before the lock info has arrived; the confirm handler checks
        // data first for that reason.
        return data.getMac();
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        // Only stores the info; no view changes here.
        this.data = result;
    }
}
