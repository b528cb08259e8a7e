/*
 * Title-barred screen with two tabs, cloud events and local events, kept in step with a two-page
 * ViewPager. Choosing a tab moves the pager, and swiping the pager moves the tab indicator, so
 * either gesture updates both. The pager adapter creates each page fragment on demand and hands it
 * this fragment's arguments, which is how the device id reaches the pages. All loading happens
 * inside those child fragments, so the three load hooks here are empty.
 */
package com.talmerel.home.fragment.home.lock.event;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockEventBinding;
import com.talmerel.home.presenter.home.lock.event.LockEventPresenter;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

@FragmentBinder(viewBinding = FragmentLockEventBinding.class, presenter = LockEventPresenter.class)
public class LockEventFragment extends GFragment<FragmentLockEventBinding, LockEventPresenter> {

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_event_title);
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
    public void initView() {
        // Tabs are added in pager order, cloud at index 0 and local at index 1. The two are
        // matched only by index, so reordering one without the other would show the wrong page.
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.lock_event_cloud_event)));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.lock_event_local_event)));
        getBinder().tabLayout.getTabLayoutConfig().setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer integer, List<Integer> integers, Boolean aBoolean, Boolean aBoolean2) {
                // The second argument is the list of selected indexes, and only its first entry is
                // used as the page to show.
                getBinder().viewPager.setCurrentItem(integers.get(0));
                return null;
            }
        });
        getBinder().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the tab strip, the reverse of the tab callback above.
                getBinder().tabLayout.setCurrentItem(position, true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment createFragment(int position) {
                // Positions other than 0 and 1 return null, and getCount keeps the pager from
                // asking for them.
                switch (position) {
                    case 0:
                        LockEventCloudFragment lockEventCloudFragment = new LockEventCloudFragment();
                        lockEventCloudFragment.setArguments(getArguments());
                        return lockEventCloudFragment;
                    case 1:
                        LockEventLocalFragment lockEventLocalFragment = new LockEventLocalFragment();
                        lockEventLocalFragment.setArguments(getArguments());
                        return lockEventLocalFragment;
                }
                return null;
            }

            @Override
            public int getCount() {
                // This count must match both the number of tabs added above and the cases in
                // createFragment.
                return 2;
            }
        });
    }

}
