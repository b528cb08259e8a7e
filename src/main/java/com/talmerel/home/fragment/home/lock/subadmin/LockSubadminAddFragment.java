/*
 * Collects a name, an account and a permission choice for a new sub-admin of one lock, and sends
 * them to the presenter as a ManagerAddRequest. initData reads the lock id, and initView builds
 * the shared LockSubadminAuthForm from the layout's rows. loadData asks the presenter for the lock
 * info and the spyhole detail, and the answers come back through getLockInfoSuccess and
 * setSpyholeConfigured, which configure the form. The confirm button validates the input and
 * submits it, and addManagerSuccess closes the screen.
 */
package com.talmerel.home.fragment.home.lock.subadmin;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSubadminAddBinding;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.subadmin.LockSubadminAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * Adds a sub-admin to a lock by account, with all or custom permissions; expects "deviceId".
 */
@FragmentBinder(viewBinding = FragmentLockSubadminAddBinding.class, presenter = LockSubadminAddPresenter.class)
public class LockSubadminAddFragment extends GFragment<FragmentLockSubadminAddBinding, LockSubadminAddPresenter> {

    /**
     * Lock id read from the arguments in initData and exposed through getDeviceId; it is also put
     * into the request on submit.
     */
    private Long deviceId;
    /**
     * Created in initView. getLockInfoSuccess and setSpyholeConfigured forward to it, so they
     * depend on initView having run before any presenter result arrives.
     */
    private LockSubadminAuthForm authForm;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_subadmin_add_title);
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
        // Bundle.getLong returns 0 when the key is absent, so a screen opened without "deviceId"
        // works with lock id 0 rather than null.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // Passes the layout's rows in the order the form's constructor expects. The form wires the
        // all/custom selectors itself and starts in "all" mode with the spyhole row hidden.
        authForm = new LockSubadminAuthForm(getBinder().llAllAuth, getBinder().sivAllAuth, getBinder().llCustomAuth,
                getBinder().sivCustomAuth, getBinder().llAuthList, getBinder().llDeviceSet, getBinder().llMkey,
                getBinder().llPassword, getBinder().llCard, getBinder().llFinger, getBinder().llPalmVein,
                getBinder().llFace, getBinder().switchSpyholeManage);
        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The checks run in this order: spyhole permission, then name, then account. The
                // first failure shows its own toast (the form shows its own message) and stops the
                // submit, so nothing is sent.
                if (!authForm.verify()) {
                    return;
                }
                if (StringUtils.isEmpty(getBinder().etName.getContent())) {
                    ToastUtils.showShort(R.string.tips_valid_admin_name_not_null);
                    return;
                }
                if (StringUtils.isEmpty(getBinder().etAccount.getContent())) {
                    ToastUtils.showShort(R.string.tips_enter_admin_email_address);
                    return;
                }
                ManagerAddRequest request = new ManagerAddRequest();
                request.setDeviceId(deviceId);
                request.setName(getBinder().etName.getContent());
                request.setAccount(getBinder().etAccount.getContent());
                // In "all" mode every registered key is included whatever its switch shows. For
                // example, the seven credential keys go in, plus the spyhole key only if its
                // switch is on.
                request.setAuthData(authForm.getAuthData());
                getPresenter().addManager(request);
            }
        });
    }

    @Override
    public void loadData() {
        // Both requests go out together, and their results arrive separately. Until
        // setSpyholeConfigured reports true, verify refuses a checked spyhole switch.
        getPresenter().getLockInfo(deviceId);
        getPresenter().getLockSpyholeDetail(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Hides the permission rows for credentials the lock lacks, and shows the spyhole row when the
     * lock has one.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        authForm.setLockInfo(result);
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        authForm.setSpyholeConfigured(spyholeConfigured);
    }

    /**
     * The manage and list screens reload their lists when they resume.
     */
    public void addManagerSuccess() {
        popBack();
    }
}
