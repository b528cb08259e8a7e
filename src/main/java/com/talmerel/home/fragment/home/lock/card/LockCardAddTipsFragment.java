/*
 * Intro screen shown before adding a card: it has a back button and a start button that opens
 * LockCardAddFragment, handing over this screen's own arguments unchanged so the device id and
 * auth mode given here reach the add screen.
 */
package com.talmerel.home.fragment.home.lock.card;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockCardAddTipsBinding;
import com.talmerel.home.presenter.home.lock.card.LockCardAddTipsPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentLockCardAddTipsBinding.class, presenter = LockCardAddTipsPresenter.class)
public class LockCardAddTipsFragment extends GFragment<FragmentLockCardAddTipsBinding,LockCardAddTipsPresenter> {
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_card_add_tips_title);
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
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getBinder().btnStartAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Forwards the same Bundle, from which LockCardAddFragment reads "deviceId" and
                // "authMode".
                startFragment(new LockCardAddFragment(),getArguments());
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
