/*
 * Shows the detail page for adding a lock by hand, set up only through its title bar with a back
 * button and dark status-bar text; every lifecycle hook is left empty.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockAddManuallyDetailBinding;
import com.talmerel.home.presenter.home.lock.LockAddManuallyDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = LockAddManuallyDetailPresenter.class, viewBinding = FragmentLockAddManuallyDetailBinding.class)
public class LockAddManuallyDetailFragment extends GFragment<FragmentLockAddManuallyDetailBinding, LockAddManuallyDetailPresenter> {

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Returning true asks for dark status-bar icons and text on this screen.
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        // The back button pops this screen off the stack.
        titleBar.setTitle(R.string.lock_add_manually_detail_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }
}
