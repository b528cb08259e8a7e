/*
 * Loads one existing sub-admin of a lock, lets the user change the name and permissions, and sends
 * a ManagerUpdateRequest or deletes that user through the presenter. initData takes the lock id
 * and the list's ManagerResult from the arguments. initView shows a loading view and builds the
 * shared permission form, and loadData requests the lock info and the sub-admin's details. The
 * presenter answers through getLockInfoSuccess, setSpyholeConfigured, getManagerSuccess and
 * hideLayoutLoading, and a successful save or delete closes the screen.
 */
package com.talmerel.home.fragment.home.lock.subadmin;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSubadminEditBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.request.ManagerInfoRequest;
import com.talmerel.home.net.entity.request.ManagerUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.presenter.home.lock.subadmin.LockSubadminEditPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows one sub-admin of a lock, edits its name and permissions, or deletes it; expects "deviceId"
 * and a Serializable "managerResult".
 */
@FragmentBinder(viewBinding = FragmentLockSubadminEditBinding.class, presenter = LockSubadminEditPresenter.class)
public class LockSubadminEditFragment extends GFragment<FragmentLockSubadminEditBinding, LockSubadminEditPresenter> {

    private Long deviceId;
    /**
     * Summary handed over by the list screen. Only its user id and user name are read; the
     * editable details come from getManager.
     */
    private ManagerResult managerResult;
    private LockSubadminAuthForm authForm;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean injectTransfer() {
        // Enables the transfer view that initView uses as a loading overlay.
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_subadmin_edit_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The name in the confirmation comes from the summary passed in, not from the
                // loaded details, so it shows the name as listed.
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_confirm),
                        String.format(getString(R.string.tips_delete_confirm_or_not), managerResult.getUserName()),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                // Dismisses the dialog before the request; the presenter reports
                                // back through deleteManagerSuccess, which pops the screen.
                                getPresenter().deleteManager(managerResult.getUserId());
                            }
                        }).show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        // This argument is required: loadData and both the save and delete handlers read its user
        // id.
        managerResult = (ManagerResult) getArguments().getSerializable("managerResult");
    }

    @Override
    public void initView() {
        // Shown until the sub-admin's details arrive (hideLayoutLoading).
        getTransferView().show(TransferView.TYPE_LOADING);
        // Built in "all" mode; getManagerSuccess later switches it to the stored permissions.
        authForm = new LockSubadminAuthForm(getBinder().llAllAuth, getBinder().sivAllAuth, getBinder().llCustomAuth,
                getBinder().sivCustomAuth, getBinder().llAuthList, getBinder().llDeviceSet, getBinder().llMkey,
                getBinder().llPassword, getBinder().llCard, getBinder().llFinger, getBinder().llPalmVein,
                getBinder().llFace, getBinder().switchSpyholeManage);
        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Only the spyhole rule is checked before saving, and the name field is sent with
                // whatever it holds.
                if (!authForm.verify()) {
                    return;
                }
                ManagerUpdateRequest request = new ManagerUpdateRequest();
                request.setDeviceId(deviceId);
                request.setUserId(managerResult.getUserId());
                request.setName(getBinder().etName.getContent());
                // Reads the form at click time, so changes made after the details loaded are what
                // gets sent.
                request.setAuthData(authForm.getAuthData());
                getPresenter().editManager(request);
            }
        });
    }

    @Override
    public void loadData() {
        // The spyhole lookup follows the lock info in the presenter.
        getPresenter().getLockInfo(deviceId);
        // Looks up the details by lock id and user id; the result fills the text fields and the
        // permission form.
        ManagerInfoRequest request = new ManagerInfoRequest();
        request.setDeviceId(deviceId);
        request.setUserId(managerResult.getUserId());
        getPresenter().getManager(request);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getManagerSuccess(ManagerInfoResult result) {
        getBinder().etName.setContent(result.getUserName());
        // Shows the mobile number when it is non-empty, otherwise the email.
        getBinder().tvAccount.setContent(StringUtils.isNotEmpty(result.getMobile()) ? result.getMobile() : result.getEmail());
        getBinder().tvCreateUser.setContent(result.getCreateUser());
        getBinder().tvCreateTime.setContent(result.getCreateTime());
        // Sets the switches and the all/custom choice from the stored comma-joined keys.
        authForm.setAuthData(result.getAuthData());
    }

    public void hideLayoutLoading() {
        getTransferView().hide();
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        authForm.setLockInfo(result);
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        authForm.setSpyholeConfigured(spyholeConfigured);
    }

    public void editManagerSuccess() {
        // Returns to the list, which reloads on resume.
        popBack();
    }

    public void deleteManagerSuccess() {
        popBack();
    }
}
