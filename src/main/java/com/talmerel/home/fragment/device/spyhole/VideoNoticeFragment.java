/*
 * Shows a static video notice screen: initView only sets the toolbar title from a string resource.
 * The data hooks are empty, so no start data is read and the presenter is never called.
 */
package com.talmerel.home.fragment.device.spyhole;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentVideoNoticeBinding;
import com.talmerel.home.presenter.device.spyhole.VideoNoticeModel;
import com.talmerel.home.utils.TitleHelper;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;

/**
 * 视频提示
 */
@FragmentBinder(
        presenter = {VideoNoticeModel.class},
        viewBinding = {FragmentVideoNoticeBinding.class}
)
public class VideoNoticeFragment extends GFragment<FragmentVideoNoticeBinding, VideoNoticeModel> {
    @Override
    public void initView() {
        TitleHelper.setTitle(getBinder().toolbar, R.string.v_video_notice_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
