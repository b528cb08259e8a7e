package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * @ClassName AddAuthHelpPresenter
 * @Description 添加授权帮助
 */

public class AddAuthHelpPresenter extends GPresenter<AddAuthHelpFragment> {
}
