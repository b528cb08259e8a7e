/*
 * Hosts the two ways of adding a lock, Bluetooth scan and QR code, as a two-tab strip over a
 * two-page ViewPager. The tab listener and the page listener keep each other in step, so tapping a
 * tab turns the page and swiping a page selects the tab. The title bar's back button pops this
 * screen.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockAddBinding;
import com.talmerel.home.presenter.home.lock.LockAddPresenter;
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

@FragmentBinder(presenter = LockAddPresenter.class, viewBinding = FragmentLockAddBinding.class)
public class LockAddFragment extends GFragment<FragmentLockAddBinding, LockAddPresenter> {

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_add_title);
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
        // Tabs are added in the same order as the adapter's pages, BLE at 0 and QR code at 1; both
        // listeners map indexes directly, so reordering one side alone would show the wrong page
        // under a tab.
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.lock_add_ble)));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.lock_add_qrcode)));
        getBinder().tabLayout.getTabLayoutConfig().setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer reselect, List<Integer> selectList, Boolean selected, Boolean isFromTouch) {
                // The first entry of the selected-index list is taken as the page to show; for
                // example, tapping the QR tab gives index 1.
                getBinder().viewPager.setCurrentItem(selectList.get(0));
                return null;
            }
        });
        getBinder().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getBinder().tabLayout.setCurrentItem(position, true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The child fragment manager keeps the page fragments owned by this fragment, and a
        // getCount of 2 keeps positions to 0 and 1, the only ones createFragment handles.
        getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new LockAddBleFragment();
                    case 1:
                        return new LockAddQrcodeFragment();
                }
                return null;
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
