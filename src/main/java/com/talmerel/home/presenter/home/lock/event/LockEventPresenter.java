/*
 * Presenter for LockEventFragment with no members of its own beyond GPresenter.
 */
package com.talmerel.home.presenter.home.lock.event;

import com.talmerel.home.fragment.home.lock.event.LockEventFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockEventPresenter extends GPresenter<LockEventFragment> {}
