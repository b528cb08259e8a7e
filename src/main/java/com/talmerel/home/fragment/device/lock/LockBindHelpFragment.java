/*
 * Static help screen for lock binding. It builds a titled bar whose back button pops this
 * fragment, and it loads no data.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockBindHelpBinding;
import com.talmerel.home.presenter.device.lock.LockBindHelpModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentLockBindHelpBinding.class, presenter = LockBindHelpModel.class)
public class LockBindHelpFragment extends GFragment<FragmentLockBindHelpBinding,LockBindHelpModel> {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public TitleBar injectTitle() {
        // The bar is styled with TitleBarUtils.commonStyle after the back icon is set, the same
        // order the camera screens use.
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_bind_help_title);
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
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
