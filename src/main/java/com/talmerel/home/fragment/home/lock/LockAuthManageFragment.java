/*
 * Shows the list of unlock methods for one lock and opens the management screen that matches the
 * tapped entry. initData reads the device id and builds the adapter with its click routing, and
 * initView attaches that adapter to the recycler view. After the entry animation the presenter is
 * asked for the lock info. getLockInfoSuccess stores that info and fills the adapter through one
 * of two adapter calls, chosen by the user's role. The stored info is shared with the click
 * handler, which passes it or the incoming arguments on to the next screen.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.LockAuthManageAdapter;
import com.talmerel.home.adapter.entity.LockAuthManage;
import com.talmerel.home.databinding.FragmentLockAuthManageBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.home.lock.card.LockCardManageFragment;
import com.talmerel.home.fragment.home.lock.face.LockFaceManageFragment;
import com.talmerel.home.fragment.home.lock.finger.LockFingerManageFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyManageFragment;
import com.talmerel.home.fragment.home.lock.palm.LockPalmManageFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordManageFragment;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockAuthManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * <p>智能锁管理授权页面</p>
 */
@FragmentBinder(presenter = LockAuthManagePresenter.class, viewBinding = FragmentLockAuthManageBinding.class)
public class LockAuthManageFragment extends GFragment<FragmentLockAuthManageBinding, LockAuthManagePresenter> {
    /**
     * Read from the "deviceId" argument in initData; it is sent to the presenter and passed on to
     * the mobile-key, password and fingerprint screens.
     */
    private Long deviceId;
    private LockAuthManageAdapter lockAuthManageAdapter;
    /**
     * Null until getLockInfoSuccess runs, so any route that reads it relies on the lock info
     * having already arrived.
     */
    private LockInfoResult mLockInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_auth_manage_title);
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
        // getLong returns 0 when the key is absent; the value is boxed into the Long field.
        deviceId = getArguments().getLong("deviceId");

        lockAuthManageAdapter = new LockAuthManageAdapter();
        lockAuthManageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<LockAuthManage>() {
            @Override
            public void onClick(int position, LockAuthManage item) {
                // Entries are matched by their title string resource id, so each branch must use
                // the same id the adapter puts on that entry; an entry whose id matches no branch
                // does nothing.
                if (item.getTitle() == R.string.lock_auth_manage_mkey) {
                    // 手机管理授权页
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    // Only the mobile-key and password screens receive the full lock info.
                    bundle.putSerializable("lockInfo", mLockInfo);
                    startFragment(new LockMkeyManageFragment(), bundle);
                } else if (item.getTitle() == R.string.lock_auth_manage_password) {
                    // 密码管理授权页
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    bundle.putSerializable("lockInfo", mLockInfo);
                    startFragment(new LockPasswordManageFragment(), bundle);
                } else if (item.getTitle() == R.string.lock_auth_manage_card) {
                    // 卡片管理授权页
                    startFragment(new LockCardManageFragment(), getArguments());
                } else if (item.getTitle() == R.string.lock_auth_manage_finger) {
                    // 指纹管理授权页
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    // The fingerprint screen gets only the device id and this flag, read from the
                    // stored lock info.
                    bundle.putBoolean("isR7", mLockInfo.isR7());
                    startFragment(new LockFingerManageFragment(), bundle);
                } else if (item.getTitle() == R.string.lock_auth_manage_face) {
                    // 人脸管理授权页
                    startFragment(new LockFaceManageFragment(), getArguments());
                } else if (item.getTitle() == R.string.lock_auth_manage_palm) {
                    // 掌静脉管理授权页
                    startFragment(new LockPalmManageFragment(), getArguments());
                }
            }
        });
    }

    @Override
    public void initView() {
        // Called after initData, so the adapter built there already exists when it is attached.
        getBinder().rvLockAuthManage.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvLockAuthManage.setAdapter(lockAuthManageAdapter);
    }

    /**
     * Intentionally empty: the request runs in loadDataAfterAnimation instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getLockInfo(deviceId);
    }

    /**
     * Presenter callback for getLockInfo; it keeps the result for the click handler before it
     * refreshes the list.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        mLockInfo = result;

        // The constant is compared with the role, so a null role falls through to the full
        // setShowInfo branch.
        if (DeviceRoleEnum.SUB_ADMIN.getType().equals(result.getRole())) {
            lockAuthManageAdapter.setSubAdminShowInfo(result);
        } else {
            lockAuthManageAdapter.setShowInfo(result);
        }
    }
}
