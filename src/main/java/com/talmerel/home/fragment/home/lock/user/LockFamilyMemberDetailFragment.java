/*
 * Shows a family member's details and lock permissions and saves changed permissions. loadData
 * requests the lock info, the spyhole detail and the member info, using deviceId and the user id
 * from managerResult. getMemberInfoSuccess2 fills the read-only fields and loads the member's
 * permissions into LockSubadminAuthForm. The save button sends the form's verified permissions
 * back with the same device and user ids.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSubadminEditBinding;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminAuthForm;
import com.talmerel.home.net.entity.request.HomePersonInfoRequest;
import com.talmerel.home.net.entity.request.UpdateHomePersonInfoRequest;
import com.talmerel.home.net.entity.response.HomePersonInfo2;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.presenter.home.lock.user.LockFamilyMemberDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * A family member's details and lock permissions; only the permissions can be changed. Uses the
 * sub-admin edit layout, which holds the same fields. Expects "deviceId" and a Serializable
 * "managerResult".
 */
@FragmentBinder(viewBinding = FragmentLockSubadminEditBinding.class, presenter = LockFamilyMemberDetailPresenter.class)
public class LockFamilyMemberDetailFragment extends GFragment<FragmentLockSubadminEditBinding, LockFamilyMemberDetailPresenter> {

    private Long deviceId;
    /**
     * Supplies the user id for both the member-info request and the update.
     */
    private ManagerResult managerResult;
    private LockSubadminAuthForm authForm;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_family_member_detail_title);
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
        managerResult = (ManagerResult) getArguments().getSerializable("managerResult");
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // The name belongs to the home member, not to this lock.
        getBinder().etName.setContentEnabled(false);
        // Same permission form as the sub-admin screens, wired to this layout's rows and
        // spyhole-management switch.
        authForm = new LockSubadminAuthForm(getBinder().llAllAuth, getBinder().sivAllAuth, getBinder().llCustomAuth,
                getBinder().sivCustomAuth, getBinder().llAuthList, getBinder().llDeviceSet, getBinder().llMkey,
                getBinder().llPassword, getBinder().llCard, getBinder().llFinger, getBinder().llPalmVein,
                getBinder().llFace, getBinder().switchSpyholeManage);
        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Nothing is sent while the form rejects the permissions.
                if (!authForm.verify()) {
                    return;
                }
                // The request carries only the device, the user and the permissions; name and
                // account are not sent.
                UpdateHomePersonInfoRequest request = new UpdateHomePersonInfoRequest();
                request.setDeviceId(deviceId);
                request.setUserId(managerResult.getUserId());
                request.setAuthData(authForm.getAuthData());
                getPresenter().updateHomePersonInfo(request);
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
        getPresenter().getLockSpyholeDetail(deviceId);
        // The member is looked up by lock and user together, so the permissions returned are those
        // for this lock.
        HomePersonInfoRequest request = new HomePersonInfoRequest();
        request.setDeviceId(deviceId);
        request.setUserId(managerResult.getUserId());
        getPresenter().getMemberInfo(request);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getMemberInfoSuccess2(HomePersonInfo2 info) {
        getBinder().etName.setContent(info.getUserName());
        // Shows the mobile number when it is not empty, otherwise the email.
        getBinder().tvAccount.setContent(StringUtils.isNotEmpty(info.getMobile()) ? info.getMobile() : info.getEmail());
        getBinder().tvCreateUser.setContent(info.getCreateUser());
        getBinder().tvCreateTime.setContent(info.getCreateTime());
        // The form starts from the member's current permissions, so saving without edits sends
        // them as loaded.
        authForm.setAuthData(info.getAuthData());
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        authForm.setLockInfo(result);
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        authForm.setSpyholeConfigured(spyholeConfigured);
    }
}
