/*
 * Confirms the current mobile number before opening AccMobileBindFragment. initData stores the
 * "mobile" argument, and the button opens the bind screen, with the same arguments, only when the
 * typed text matches it exactly; otherwise it shows a toast.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccMobileEditBinding;
import com.talmerel.home.presenter.self.AccMobileEditModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
    viewBinding = FragmentAccMobileEditBinding.class,
    presenter = AccMobileEditModel.class)
public class AccMobileEditFragment extends GFragment<FragmentAccMobileEditBinding, AccMobileEditModel> {

    private String phone;

    @Override public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.edit_change_phone);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override public void onClickEvent(View v) {
                popBack();
            }
        });
       TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override public void loadData() {

    }

    @Override public void initData() {
        // Needed by the click handler, which calls equals on it, so the "mobile" argument must be
        // present.
        phone=getArguments().getString("mobile");
    }

    @Override public void initView() {

        getBinder().btEditUserPhon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Exact string match: with "13800000000" stored, "138 0000 0000" is rejected
                // because of the spaces.
                if(!phone.equals(getBinder().etMobile.getText().toString())){
                    ToastUtils.showShort(R.string.valid_enter_correct_phone_number);
                }else {
                    // The arguments are passed on unchanged so AccMobileBindFragment can read
                    // "mobile" as the old number.
                    startFragment(new AccMobileBindFragment(),getArguments());
                }
            }
        });
    }


    @Override public void loadDataAfterAnimation() {

    }

}
