/*
 * Binds GPresenter to LockMkeyAddTipsFragment and declares no members, so all of its behaviour is
 * inherited.
 */
package com.talmerel.home.presenter.home.lock.mkey;

import com.talmerel.home.fragment.home.lock.mkey.LockMkeyAddTipsFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockMkeyAddTipsPresenter extends GPresenter<LockMkeyAddTipsFragment> {
}
