/*
 * Declares a presenter for OfflineLockActiveFragment that adds nothing to what GPresenter
 * provides.
 */
package com.talmerel.home.presenter.home.lock.offline;

import com.talmerel.home.fragment.home.lock.offline.OfflineLockActiveFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class OfflineLockActivePresenter extends GPresenter<OfflineLockActiveFragment> {

}
