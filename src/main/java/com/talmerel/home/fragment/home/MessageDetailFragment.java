/*
 * Shows a single user message passed in as start data: its title, its description and the date
 * part of its creation time, under a title bar whose back button pops this screen.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMessageDetailBinding;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.presenter.home.MessageDetailModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentMessageDetailBinding.class, presenter = MessageDetailModel.class)
public class MessageDetailFragment extends GFragment<FragmentMessageDetailBinding, MessageDetailModel> {

    private AppUserMessageResult appUserMessageResult;

    @Override
    public void initData() {
        // Index 0 of the start data must be an AppUserMessageResult; MessageFragment passes the
        // tapped message this way, and any other type fails this cast.
        appUserMessageResult = (AppUserMessageResult)getStartData(0);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_message_details_title);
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
        getBinder().tvTitle.setText(appUserMessageResult.getTitle());
        getBinder().tvContent.setText(appUserMessageResult.getDesc());
        // Splits on a space and keeps the first piece, so a value of the form "date time" shows
        // only the date; with no space the whole string is shown.
        String[] spiv = appUserMessageResult.getCreateTime().split(" ");
        getBinder().tvTime.setText(spiv[0]);

    }
}
