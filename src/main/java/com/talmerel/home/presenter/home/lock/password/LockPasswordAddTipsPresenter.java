/*
 * Presenter bound to the password-add tips fragment, adding no behavior beyond GPresenter.
 */
package com.talmerel.home.presenter.home.lock.password;

import com.talmerel.home.fragment.home.lock.password.LockPasswordAddTipsFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockPasswordAddTipsPresenter extends GPresenter<LockPasswordAddTipsFragment> {
}
