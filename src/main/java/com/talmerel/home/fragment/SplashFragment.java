/*
 * Gates app start-up behind the policy dialog. Confirming initializes the SDKs with the
 * application context and then has the presenter check the login state; cancelling finishes the
 * hosting activity. Swipe-back is disabled so the dialog cannot be bypassed by swiping the splash
 * away.
 */
package com.talmerel.home.fragment;

import com.talmerel.home.databinding.FragmentSplashBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.presenter.SplashPresenter;
import com.talmerel.home.utils.SDKInitUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;

@FragmentBinder(viewBinding = FragmentSplashBinding.class, presenter = SplashPresenter.class)
public class SplashFragment extends GFragment<FragmentSplashBinding, SplashPresenter> {

    @Override
    public boolean isDisableSwipeBack() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        DisposableDialog.showPolicy(getBaseFragmentActivity(), this, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                // The SDKs are initialized before the login check so that they are ready before
                // any screen that follows.
                SDKInitUtils.initInFirstFragment(Utils.getApp());
                getPresenter().checkLogin();
            }

            @Override
            public void onCancel() {
                getBaseFragmentActivity().finish();
            }

            @Override
            public void onDismiss() {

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
