/*
 * Shows a help page for one kind of authorization, with title, subtitle and body text taken from
 * the AddAuthTipsEnum value passed as the first start datum. Its only button closes the page, and
 * it is hidden for SUPER_KEY.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAddAuthHelpBinding;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.presenter.home.lock.AddAuthHelpPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentAddAuthHelpBinding.class, presenter = AddAuthHelpPresenter.class)
public class AddAuthHelpFragment extends GFragment<FragmentAddAuthHelpBinding, AddAuthHelpPresenter> {

    TitleBar mTitleBar;
    AddAuthTipsEnum mTipsData;

    @Override
    public void initData() {
        // The cast requires the first start datum to be an AddAuthTipsEnum; any other type throws
        // ClassCastException.
        mTipsData = (AddAuthTipsEnum) getStartData(0);
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar mTitleBar = new TitleBar(getContext());
        mTitleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(mTitleBar);
        // Kept in the field so initView can set the title from the tips data; initView needs
        // injectTitle to have run first.
        this.mTitleBar = mTitleBar;
        return mTitleBar;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(mTipsData.getTitle());
        getBinder().btnStartAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Starting the add flow simply returns to the previous screen.
                popBack();
            }
        });
        getBinder().tvTipsTitle.setText(getString(mTipsData.getSubTitle()));
        getBinder().tvTipsContent.setText(getString(mTipsData.getContent()));
        if (mTipsData == AddAuthTipsEnum.SUPER_KEY) {
            getBinder().btnStartAdd.setVisibility(View.GONE);
        }
    }

    //after animation
    @Override
    public void loadDataAfterAnimation() {
    }

    //before animation
    @Override
    public void loadData() {

    }
}
