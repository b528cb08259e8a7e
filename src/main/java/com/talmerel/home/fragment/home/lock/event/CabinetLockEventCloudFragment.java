/*
 * Hosts a lock event log screen with a back-button title bar. On view setup it places a new
 * LockEventCloudFragment into the fragment_container slot through the child fragment manager. The
 * child does its own loading, so the three load hooks here stay empty.
 */
package com.talmerel.home.fragment.home.lock.event;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCabineLockEventCloudBinding;
import com.talmerel.home.presenter.home.lock.event.CabinetLockEventCloudPresenter;
import com.talmerel.home.presenter.home.lock.event.LockEventCloudPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentCabineLockEventCloudBinding.class, presenter = LockEventCloudPresenter.class)
public class CabinetLockEventCloudFragment extends GFragment<FragmentCabineLockEventCloudBinding, CabinetLockEventCloudPresenter> {

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.cabinet_lock_detail_lock_event_log);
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
        LockEventCloudFragment lockEventCloudFragment = new LockEventCloudFragment();
        // The same arguments are passed through unchanged, so whoever opens this screen must put a
        // "deviceId" long in them, because the child reads that key in its initData.
        lockEventCloudFragment.setArguments(getArguments());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, lockEventCloudFragment);
        transaction.commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
