/*
 * Shows the result page after a spyhole binding attempt fails and offers two ways out, both
 * through popBack with a target page class. The flag read in initData decides where skipping
 * lands, so the page that opens this one must pass it as its first start argument.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeBindFailBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeWifiInputFragment;
import com.talmerel.home.presenter.device.spyhole.SpyholeBindFailModel;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

@FragmentBinder(viewBinding = FragmentSpyholeBindFailBinding.class, presenter = SpyholeBindFailModel.class)
public class SpyholeBindFailFragment extends GFragment<FragmentSpyholeBindFailBinding, SpyholeBindFailModel> {

    /**
     * Comes from the page that opened this one. Only a Boolean true counts; null and false both
     * lead to the spyhole list page.
     */
    private Boolean backMain;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_spyhole_bind_fail_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        return titleBar;
    }

    @Override
    public void initData() {
        // Start argument index 0. SpyholeBindingFragment passes its own backMain here.
        backMain = getStartData(0);
    }

    @Override
    public void initView() {
        getBinder().btnRetry.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                //重试
                popBack(SpyholeWifiInputFragment.class);
            }
        });
        // Objects.equals with the literal true is null-safe, so a missing flag takes the else
        // branch instead of failing on unboxing.
        getBinder().btnSkip.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // 跳过绑定
                if (Objects.equals(backMain, true)) {
                    popBack(MainFragment.class);
                } else {
                    popBack(SpyholeFragment.class);
                }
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
