/*
 * Shows the tips screen that comes before fingerprint enrolment, with a back button and a button
 * to start adding.
 */
package com.talmerel.home.fragment.home.lock.finger;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFingerAddTipsBinding;
import com.talmerel.home.presenter.home.lock.card.LockFingerAddTipsPresenter;
import com.talmerel.home.presenter.home.lock.password.LockPasswordAddTipsPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = LockFingerAddTipsPresenter.class, viewBinding = FragmentLockFingerAddTipsBinding.class )
public class LockFingerAddTipsFragment extends GFragment<FragmentLockFingerAddTipsBinding, LockPasswordAddTipsPresenter> {
    @Override
    public void initData() {
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_finger_add_tips_title);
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
    public void initView() {
        getBinder().btnStartAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Forwards this fragment's own arguments bundle, so LockFingerAddFragment reads
                // the deviceId and authMode that the caller put here.
                startFragment(new LockFingerAddFragment(), getArguments());
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
