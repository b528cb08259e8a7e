/*
 * Shows a six-character activation code for an offline lock, one character per box, and then moves
 * on to binding. initData takes deviceId and a serialized GetActiveCodeResult from the arguments.
 * initView fills tvCode1 to tvCode6 from the code, and the next button opens LockBindFragment with
 * the same deviceId.
 */
package com.talmerel.home.fragment.home.lock.offline;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockActiveBinding;
import com.talmerel.home.fragment.home.lock.LockBindFragment;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.presenter.home.lock.offline.OfflineLockActivePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
        viewBinding = FragmentOfflineLockActiveBinding.class,
        presenter = OfflineLockActivePresenter.class
)
public class OfflineLockActiveFragment extends GFragment<FragmentOfflineLockActiveBinding, OfflineLockActivePresenter> {
    private Long deviceId;
    private GetActiveCodeResult activeCode;
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.offline_lock_active_title);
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
        deviceId = getArguments().getLong("deviceId");
        // activeCode must be present in the arguments, since initView reads it without a null
        // check.
        activeCode = (GetActiveCodeResult) getArguments().getSerializable("activeCode");

    }


    @Override
    public void initView() {
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // Forwards the deviceId read in initData; getLong returned 0 rather than null if
                // the argument was missing, so unboxing here cannot hit null.
                bundle.putLong("deviceId",deviceId);
                startFragment(new LockBindFragment(),bundle);
            }
        });

        // The code needs at least six characters: charAt(0) to charAt(5) fill the six boxes in
        // order, and any characters after the sixth are not shown. For example, 482913 puts 4 in
        // tvCode1 and 3 in tvCode6.
        String code = activeCode.getActiveCode();

        getBinder().tvCode1.setText(""+code.charAt(0));
        getBinder().tvCode2.setText(""+code.charAt(1));
        getBinder().tvCode3.setText(""+code.charAt(2));
        getBinder().tvCode4.setText(""+code.charAt(3));
        getBinder().tvCode5.setText(""+code.charAt(4));
        getBinder().tvCode6.setText(""+code.charAt(5));

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
