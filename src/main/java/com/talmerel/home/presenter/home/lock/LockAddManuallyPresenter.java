/*
 * Empty GPresenter subclass bound to its fragment, adding nothing.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockAddManuallyFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockAddManuallyPresenter extends GPresenter<LockAddManuallyFragment> {

}
