/*
 * Hosts two tabs, recharge records and usage log, over a ViewPager and keeps the tab strip and the
 * pager on the same index in both directions. Each page receives this fragment's own arguments, so
 * the caller's bundle decides what both lists load. The calendar button posts the date picker
 * event on the event bus. UsageRecordFragment subscribes to that tag and opens its range dialog,
 * so this screen owns the button while the child owns the range.
 */
package com.talmerel.home.fragment.self.chargeuse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentChargeUseBinding;
import com.talmerel.home.presenter.self.chargeuse.ChargeUsePresenter;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

@FragmentBinder(viewBinding = FragmentChargeUseBinding.class, presenter = ChargeUsePresenter.class)
public class ChargeUseFragment extends GFragment<FragmentChargeUseBinding, ChargeUsePresenter> {

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.charge_use_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightImageButton(R.mipmap.ic_calendar, SizeUtils.dp2px(6F), new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // UsageRecordFragment subscribes to this tag in showDatePicker and opens its date
                // range dialog.
                EventBus.getDefault().post("EVENT_TAG_SHOW_DATE_PICKER", "");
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
        // Tab order matches the pager positions: index 0 is the recharge record list and index 1
        // the usage log.
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.v_voice_charge_recharge_record)));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.v_voice_charge_used_log)));
        getBinder().tabLayout.getTabLayoutConfig().setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer integer, List<Integer> list, Boolean aBoolean, Boolean aBoolean2) {
                // The first entry of the selected-index list is the newly chosen tab, which
                // becomes the pager page.
                getBinder().viewPager.setCurrentItem(list.get(0));
                return null;
            }
        });

        getBinder().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator to the same position.
                getBinder().tabLayout.setCurrentItem(position, true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment createFragment(int i) {
                switch (i) {
                    case 0: {
                        ChargeRecordFragment fragment = new ChargeRecordFragment();
                        // Both children are given this fragment's argument bundle:
                        // ChargeRecordFragment reads "orderType" and "deviceId",
                        // UsageRecordFragment reads "type" and "deviceId".
                        fragment.setArguments(getArguments());
                        return fragment;
                    }
                    case 1: {
                        UsageRecordFragment fragment = new UsageRecordFragment();
                        fragment.setArguments(getArguments());
                        return fragment;
                    }
                    // getCount returns 2, so the pager asks only for positions 0 and 1.
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 2;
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
