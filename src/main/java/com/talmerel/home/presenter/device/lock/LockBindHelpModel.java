package com.talmerel.home.presenter.device.lock;

import com.talmerel.home.fragment.device.lock.LockBindHelpFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * des：锁绑定获取蓝牙的mac地址帮助页面
 */
public class LockBindHelpModel extends GPresenter<LockBindHelpFragment> {

}
