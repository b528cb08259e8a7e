/*
 * Collects a name and an account for a new lock user and hands them to the presenter as one
 * StaffAddRequest. initData reads the lock's id, the confirm button builds the request from the
 * two input fields, and the presenter's success callback closes the screen.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockUserAddBinding;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.presenter.home.lock.user.LockUserAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * Adds a normal user to a lock by name and account; expects "deviceId".
 */
@FragmentBinder(presenter = LockUserAddPresenter.class, viewBinding = FragmentLockUserAddBinding.class)
public class LockUserAddFragment extends GFragment<FragmentLockUserAddBinding, LockUserAddPresenter> {

    /**
     * Copied into every request the confirm button sends.
     */
    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_user_add_title);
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
        // Bundle.getLong yields 0 when the key is missing.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A new request is built on each tap from the fields' content at that moment, so
                // edits made after a failed attempt are sent on the next tap.
                StaffAddRequest request = new StaffAddRequest();
                request.setDeviceId(deviceId);
                request.setName(getBinder().etUsername.getContent());
                request.setAccount(getBinder().etAccount.getContent());
                getPresenter().addUser(request);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * The user manage screen reloads its list when it resumes.
     */
    public void addUserSuccess() {
        popBack();
    }
}
