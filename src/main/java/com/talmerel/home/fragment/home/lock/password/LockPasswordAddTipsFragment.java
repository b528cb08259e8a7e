/*
 * Shows an introductory screen before a lock password is added. The title bar's back icon pops
 * this fragment. The start button opens LockPasswordAddFragment and destroys this one. The data
 * hooks are empty, so this screen loads and keeps nothing of its own.
 */
package com.talmerel.home.fragment.home.lock.password;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockPasswordAddTipsBinding;
import com.talmerel.home.presenter.home.lock.password.LockPasswordAddTipsPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 密码 提示界面
 *
 */
@FragmentBinder(viewBinding = FragmentLockPasswordAddTipsBinding.class, presenter = LockPasswordAddTipsPresenter.class)
public class LockPasswordAddTipsFragment extends GFragment<FragmentLockPasswordAddTipsBinding, LockPasswordAddTipsPresenter> {

    @Override
    public TitleBar injectTitle() {
        TitleBar title = new TitleBar(getContext());
        title.setTitle(R.string.lock_password_add_tips_title);
        title.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(title);
        return title;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getBinder().btnStartAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The same arguments Bundle is passed on unchanged, so the add screen reads
                // whatever keys the caller supplied to this tips screen.
                startFragmentAndDestroyCurrent(new LockPasswordAddFragment(), getArguments());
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
