/*
 * Lists lock series for manual adding as a row of tabs and opens the detail page when the lock
 * item is tapped, keeping this screen on the stack beneath it.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import com.talmerel.home.databinding.FragmentLockAddManuallyBinding;
import com.talmerel.home.presenter.home.lock.LockAddManuallyPresenter;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = LockAddManuallyPresenter.class, viewBinding = FragmentLockAddManuallyBinding.class)
public class LockAddManuallyFragment extends GFragment<FragmentLockAddManuallyBinding, LockAddManuallyPresenter> {

    @Override
    public void initData() {
        
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Five tabs are created with the same label text, one call each, in the manual-add tab
        // style; no selection listener is set, so choosing a tab changes nothing else here.
        getBinder().tabLayout.addView(DslTabLayoutUtils.createLockAddManuallyTab(getContext(), "H系列门锁"));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createLockAddManuallyTab(getContext(), "H系列门锁"));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createLockAddManuallyTab(getContext(), "H系列门锁"));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createLockAddManuallyTab(getContext(), "H系列门锁"));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createLockAddManuallyTab(getContext(), "H系列门锁"));
        getBinder().itemLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // startFragment keeps this screen, so back on the detail page returns here.
                startFragment(new LockAddManuallyDetailFragment());
            }
        });
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
