/*
 * View model for VideoNoticeFragment that adds nothing to what BaseViewModel provides.
 */
package com.talmerel.home.model.device.spyhole;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.spyhole.VideoNoticeFragment;

public class VideoNoticeModel extends BaseViewModel<VideoNoticeFragment> {
}
