/*
 * Presents a menu of two entries, one leading to user management and one to sub-admin management,
 * with a back button and dark status bar text. Each entry opens its page and hands it this
 * fragment's own arguments unchanged, so whatever the caller supplied, such as the device id read
 * by LockUserManageFragment, reaches the next page. Its init and load hooks do nothing, as it
 * loads no data.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockUserTypeBinding;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminManageFragment;
import com.talmerel.home.presenter.home.lock.user.LockUserTypePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = LockUserTypePresenter.class, viewBinding = FragmentLockUserTypeBinding.class)
public class LockUserTypeFragment extends GFragment<FragmentLockUserTypeBinding, LockUserTypePresenter> {

    /**
     * 设置标题
     *
     * @return
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_user_type_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    /**
     * 深色状态栏
     *
     * @return
     */
    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Passing getArguments() straight through keeps the "deviceId" entry that the next
                // page reads in initData.
                startFragment(new LockUserManageFragment(), getArguments());
            }
        });
        getBinder().llSubadmin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new LockSubadminManageFragment(), getArguments());
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 加载数据, 页面跳转完成之后加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 加载数据,  数据加载需要被页面跳转影响的数据
     */
    @Override
    public void loadDataAfterAnimation() {

    }
}
