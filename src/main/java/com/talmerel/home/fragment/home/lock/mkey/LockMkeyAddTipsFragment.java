/*
 * Shows a tips screen before adding an M-key: the back icon in the title bar pops this fragment,
 * and the start button opens LockMkeyAddFragment with this fragment's own arguments passed on
 * unchanged. initData, loadData and loadDataAfterAnimation are empty, so nothing is fetched or
 * prepared here.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockMkeyAddTipsBinding;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeyAddTipsPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 添加M-key提示
 */
@FragmentBinder(viewBinding = FragmentLockMkeyAddTipsBinding.class, presenter = LockMkeyAddTipsPresenter.class)
public class LockMkeyAddTipsFragment extends GFragment<FragmentLockMkeyAddTipsBinding, LockMkeyAddTipsPresenter> {

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_mkey_add_tips_title);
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

    }

    @Override
    public void initView() {
        getBinder().btnStartAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Forwarding getArguments() as it is means the add screen sees the same bundle
                // keys the caller put here, such as a device id. It gets null if this fragment was
                // started without arguments.
                startFragment(new LockMkeyAddFragment(), getArguments());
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
