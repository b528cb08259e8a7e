package com.talmerel.home.presenter.device.lock;

import com.talmerel.home.fragment.device.lock.MkeyCreateFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * des：创建M卡
 */
public class MkeyCreateModel extends GPresenter<MkeyCreateFragment> {
  
}
