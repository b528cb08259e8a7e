/*
 * An empty presenter for the video-notice fragment that adds nothing to GPresenter.
 */
package com.talmerel.home.presenter.device.spyhole;

import com.talmerel.home.fragment.device.spyhole.VideoNoticeFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class VideoNoticeModel extends GPresenter<VideoNoticeFragment> {
}
