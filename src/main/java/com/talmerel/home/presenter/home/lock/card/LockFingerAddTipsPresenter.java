/*
 * Presenter for the finger-add tips fragment; it adds nothing to GPresenter.
 */
package com.talmerel.home.presenter.home.lock.card;

import com.talmerel.home.fragment.home.lock.finger.LockFingerAddTipsFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockFingerAddTipsPresenter extends GPresenter<LockFingerAddTipsFragment> {

}
