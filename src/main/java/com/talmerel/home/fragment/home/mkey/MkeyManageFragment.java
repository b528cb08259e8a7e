/*
 * Hosts three pages in a ViewPager: created, received and super keys. A tab strip is kept in step
 * with the pager both ways. The title bar's add button appears only on the third page. It opens a
 * text-input dialog, and the entered text goes to the presenter's addSuperMkey.
 * addSuperMkeySuccess then shows a success tip and reloads the super-key page.
 */
package com.talmerel.home.fragment.home.mkey;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMkeyManageBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.presenter.home.mkey.MkeyManagePresenter;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * @description 门锁钥匙管理
 */
@FragmentBinder(viewBinding = FragmentMkeyManageBinding.class, presenter = MkeyManagePresenter.class)
public class MkeyManageFragment extends GFragment<FragmentMkeyManageBinding, MkeyManagePresenter> {

    /**
     * Assigned in injectTitle; onPageSelected toggles it, so the title bar must exist before the
     * first page change.
     */
    private TextView tvSuperMkeyAdd;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.mkey_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        tvSuperMkeyAdd = titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The text is passed on exactly as entered; no empty check is made here.
                MessageDialogUtils.createInputDialog(getContext(), R.string.mkey_manage_super_mkey_add_title, R.string.mkey_manage_super_mkey_add_hint, new BtbutlerInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerInputDialog dialog, String text) {
                        dialog.dismiss();
                        getPresenter().addSuperMkey(text);
                    }
                }).show();
            }
        });
        // Starts hidden because page 0 is shown first.
        tvSuperMkeyAdd.setVisibility(View.GONE);
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.mkey_manage_my_create)));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.mkey_manage_my_receive)));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), getString(R.string.mkey_manage_supper_key)));
        // Tab selection drives the pager using the first selected index; null stands in for
        // Kotlin's Unit return.
        getBinder().tabLayout.getTabLayoutConfig().setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer reselect, List<Integer> select, Boolean fromClick, Boolean selectDisableTab) {
                getBinder().viewPager.setCurrentItem(select.get(0));
                return null;
            }
        });

        getBinder().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reverse direction: swiping the pager moves the tab indicator.
                getBinder().tabLayout.setCurrentItem(position, true, true);
                // Index 2 is the super-key page, matching createFragment below.
                tvSuperMkeyAdd.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the super-key page is kept as a field, so addSuperMkeySuccess can reload it. The
        // other two pages are created fresh by the adapter.
        mFgKeySuperPage = new MkeySuperPageFragment();
        getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                // getCount is 3, so only positions 0 to 2 are requested and the trailing null is
                // not reached.
                switch (position) {
                    case 0:
                        return new MkeyCreatePageFragment();
                    case 1:
                        return new MkeyReceivePageFragment();
                    case 2:
                        return mFgKeySuperPage;
                }
                return null;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }

    /**
     * Set in initView; addSuperMkeySuccess relies on initView having run first.
     */
    private MkeySuperPageFragment mFgKeySuperPage;

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void addSuperMkeySuccess(String name) {
        showTipsSuccess(R.string.tips_add_success, null);
        // Reloads the super-key list so the new key appears without a manual refresh.
        mFgKeySuperPage.updateDataList();
    }

}
