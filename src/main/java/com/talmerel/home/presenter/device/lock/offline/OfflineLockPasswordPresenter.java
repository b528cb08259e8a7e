/*
 * Adds no members to GPresenter, so all of its behaviour comes from the base class.
 */
package com.talmerel.home.presenter.device.lock.offline;

import com.talmerel.home.fragment.device.lock.offline.OfflineLockPasswordFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class OfflineLockPasswordPresenter extends GPresenter<OfflineLockPasswordFragment> {
}
