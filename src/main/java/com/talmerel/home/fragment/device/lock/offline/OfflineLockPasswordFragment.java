/*
 * Shows the offline lock's password modes as tabs over a ViewPager. The Type argument chooses
 * between four pages (visitor, short, nanny, manager) and a single visitor page. initData builds
 * the page list and initView adds the matching tabs and an adapter, so initData must run first,
 * and the tab order, the list order and getCount must agree. Each page receives this fragment's
 * arguments, so it can read deviceId and type itself. Two listeners keep the tab strip and the
 * pager on the same index in both directions.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockPasswordBinding;
import com.talmerel.home.presenter.device.lock.offline.OfflineLockPasswordPresenter;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

@FragmentBinder(
        viewBinding = FragmentOfflineLockPasswordBinding.class,
        presenter = OfflineLockPasswordPresenter.class
)
public class OfflineLockPasswordFragment extends GFragment<FragmentOfflineLockPasswordBinding, OfflineLockPasswordPresenter> {
    /**
     * Overwritten in initData. If the bundle has no "type" entry, getSerializable yields null,
     * which is not FOUR_TYPE, so only the visitor page is built.
     */
    private Type mType = Type.FOUR_TYPE;
    /**
     * Bundle.getLong returns 0 when the "deviceId" key is absent.
     */
    private Long deviceId;

    /**
     * A page's index in this list equals its tab index and pager position; for example, position 2
     * is the nanny page in four-page mode.
     */
    private List<Fragment> fragmentList;

    @Override
    public TitleBar injectTitle() {
        TitleBar bar = new TitleBar(getContext());
        bar.setTitle(R.string.offline_lock_title);
        bar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(bar);
        return bar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        mType = (Type) getArguments().getSerializable("type");

        fragmentList = new ArrayList<>();
        if (mType == Type.FOUR_TYPE) {
            VisitorModeFragment visitorModeFragment = new VisitorModeFragment();
            visitorModeFragment.setArguments(getArguments());
            fragmentList.add(visitorModeFragment);

            ShortModeFragment shortModeFragment = new ShortModeFragment();
            shortModeFragment.setArguments(getArguments());
            fragmentList.add(shortModeFragment);

            NannyModeFragment nannyModeFragment = new NannyModeFragment();
            nannyModeFragment.setArguments(getArguments());
            fragmentList.add(nannyModeFragment);

            ManagerModeFragment managerModeFragment = new ManagerModeFragment();
            managerModeFragment.setArguments(getArguments());
            fragmentList.add(managerModeFragment);
        } else {
            // VISITOR_TYPE and a missing type both end up here, giving a one-page list.
            VisitorModeFragment visitorModeFragment = new VisitorModeFragment();
            visitorModeFragment.setArguments(getArguments());
            fragmentList.add(visitorModeFragment);
        }
    }

    @Override
    public void initView() {
        if (mType == Type.FOUR_TYPE) {
            getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.offline_lock_visitor_mode)));
            getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.offline_lock_short_mode)));
            getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.offline_lock_nanny_mode)));
            getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.offline_lock_manager_mode)));

            // getCount returns 4 to match the four tabs and four list entries. If the count
            // exceeded the list size, createFragment would index past the end of the list.
            getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment createFragment(int i) {
                    return fragmentList.get(i);
                }

                @Override
                public int getCount() {
                    return 4;
                }
            });
        } else {
            // A lone tab uses the centred tab variant instead of createTab.
            getBinder().tabLayout.addView(DslTabLayoutUtils.createCenterTab(getContext(), getString(R.string.offline_lock_visitor_mode)));
            getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment createFragment(int i) {
                    return fragmentList.get(i);
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }

        // The callback's second argument holds the selected indexes and only the first is used.
        // Tapping the third tab yields [2], which moves the pager to page 2.
        getBinder().tabLayout.getTabLayoutConfig().setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer integer, List<Integer> integers, Boolean triggerFromUser, Boolean alwaysNotify) {
                getBinder().viewPager.setCurrentItem(integers.get(0));
                return null;
            }
        });

        // Swiping the pager moves the tab selection to match, so tab and page stay aligned
        // whichever one the user drives.
        getBinder().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getBinder().tabLayout.setCurrentItem(position, true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Travels in the arguments bundle under "type" and is read back with getSerializable.
     */
    public enum Type implements Serializable {
        VISITOR_TYPE,
        FOUR_TYPE
    }
}
