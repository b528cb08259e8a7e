/*
 * Collects a name, an account and, for a sub-admin, a permission set, then sends an add request
 * for the lock. The preselected type from the arguments drives showByAuthMode, which relabels the
 * type field and shows or hides the permission block; the type dialog updates the same selection
 * and calls it again. loadData asks the presenter for the lock info and the spyhole detail, which
 * feed LockSubadminAuthForm before it is verified on save. On success the fragment pops back.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.view.View;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockAllUserAddBinding;
import com.talmerel.home.dialog.LockUserTypeSelectDialog;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminAuthForm;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.user.LockAllUserAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * Adds a sub-admin (ADMIN, with permissions) or a normal user (USER) to a lock; expects "deviceId"
 * and "authModeEnumType", the type preselected.
 */
@FragmentBinder(viewBinding = FragmentLockAllUserAddBinding.class, presenter = LockAllUserAddPresenter.class)
public class LockAllUserAddFragment extends GFragment<FragmentLockAllUserAddBinding, LockAllUserAddPresenter> {

    private Long deviceId;
    /**
     * Anything other than ADMIN is treated as a normal user, both in the layout and on save.
     */
    private AuthModeEnum selectedAuthModeEnum;
    /**
     * Kept so the dialog is built once and reused on later taps.
     */
    private LockUserTypeSelectDialog lockUserTypeSelectDialog;
    /**
     * Wraps the permission views; it is built in initView and must exist before the presenter
     * callbacks reach it.
     */
    private LockSubadminAuthForm authForm;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_manager_add_title);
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
        deviceId = getArguments().getLong("deviceId");
        selectedAuthModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authModeEnumType"));
    }

    @Override
    public void initView() {
        // The form receives the all/custom choice, the permission list, each permission row and
        // the spyhole-management switch.
        authForm = new LockSubadminAuthForm(getBinder().llAllAuth, getBinder().sivAllAuth, getBinder().llCustomAuth,
                getBinder().sivCustomAuth, getBinder().llAuthList, getBinder().llDeviceSet, getBinder().llMkey,
                getBinder().llPassword, getBinder().llCard, getBinder().llFinger, getBinder().llPalmVein,
                getBinder().llFace, getBinder().switchSpyholeManage);
        getBinder().ftvPasswordType.setTitle(getString(R.string.lock_user_type_title));
        getBinder().ftvPasswordType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Created on first open, so it marks the type chosen at that time.
                if (lockUserTypeSelectDialog == null) {
                    lockUserTypeSelectDialog = new LockUserTypeSelectDialog(getContext(), selectedAuthModeEnum);
                    lockUserTypeSelectDialog.setOnItemClickListener(new LockUserTypeSelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(AuthModeEnum authModeEnum, String name) {
                            selectedAuthModeEnum = authModeEnum;
                            showByAuthMode();
                        }
                    });
                }
                lockUserTypeSelectDialog.show();
            }
        });
        // Applies the preselected type before the user ever opens the dialog.
        showByAuthMode();

        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Name and account are read for both types, but only the ADMIN branch checks that
                // they are filled.
                String name = getBinder().etName.getContent();
                String account = getBinder().etAccount.getContent();
                if (selectedAuthModeEnum == AuthModeEnum.ADMIN) {
                    // Permissions are checked before name and account, so a rejected permission
                    // set stops the save first.
                    if (!authForm.verify()) {
                        return;
                    }
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.showShort(R.string.tips_valid_admin_name_not_null);
                        return;
                    }
                    if (StringUtils.isEmpty(account)) {
                        ToastUtils.showShort(R.string.tips_enter_admin_email_address);
                        return;
                    }
                    ManagerAddRequest request = new ManagerAddRequest();
                    request.setDeviceId(deviceId);
                    request.setName(name);
                    request.setAccount(account);
                    request.setAuthData(authForm.getAuthData());
                    getPresenter().addManager(request);
                } else {
                    // A normal user is sent with name and account as entered, even if empty, and
                    // without permissions.
                    StaffAddRequest request = new StaffAddRequest();
                    request.setDeviceId(deviceId);
                    request.setName(name);
                    request.setAccount(account);
                    getPresenter().addUser(request);
                }
            }
        });
    }

    /**
     * Only a sub-admin gets permissions, so the permission block shows for ADMIN alone.
     */
    private void showByAuthMode() {
        boolean admin = selectedAuthModeEnum == AuthModeEnum.ADMIN;
        // The type field shows the role name for the current selection.
        getBinder().ftvPasswordType.setContent(getString(admin ? R.string.enum_device_role_sub_admin : R.string.enum_device_role_staff_user));
        getBinder().llAdmin.setVisibility(admin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // Both requests feed the permission form, whose inputs arrive through getLockInfoSuccess
        // and setSpyholeConfigured.
        getPresenter().getLockInfo(deviceId);
        getPresenter().getLockSpyholeDetail(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getLockInfoSuccess(LockInfoResult result) {
        authForm.setLockInfo(result);
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        authForm.setSpyholeConfigured(spyholeConfigured);
    }

    /**
     * The calling overview or list reloads its users when it resumes.
     */
    public void addUserSuccess() {
        popBack();
    }
}
