package com.talmerel.home.presenter.home.lock.user;

import com.talmerel.home.fragment.home.lock.user.LockUserTypeFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * 文件描述：选择添加用户类型界面的Presenter
 */
public class LockUserTypePresenter extends GPresenter<LockUserTypeFragment> {

}
