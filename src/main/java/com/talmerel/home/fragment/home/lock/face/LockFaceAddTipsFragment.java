/*
 * Intro screen shown before face enrollment, with a back button and a start button that opens
 * LockFaceAddFragment.
 */
package com.talmerel.home.fragment.home.lock.face;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFaceAddTipsBinding;
import com.talmerel.home.presenter.home.lock.face.LockFaceAddTipsPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 标题：注册智能锁人脸
 */
@FragmentBinder(presenter = LockFaceAddTipsPresenter.class, viewBinding = FragmentLockFaceAddTipsBinding.class)
public class LockFaceAddTipsFragment extends GFragment<FragmentLockFaceAddTipsBinding, LockFaceAddTipsPresenter> {
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_face_add_tips_title);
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
                // Passes its own arguments on unchanged, so the device id and auth mode given to
                // this screen are what the add screen reads.
                startFragment(new LockFaceAddFragment(), getArguments());
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Asks for dark status bar icons on this screen.
     */
    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
