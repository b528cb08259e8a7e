/*
 * Presenter bound to CabinetLockEventCloudFragment that adds no members beyond what GPresenter
 * provides.
 */
package com.talmerel.home.presenter.home.lock.event;

import com.talmerel.home.fragment.home.lock.event.CabinetLockEventCloudFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class CabinetLockEventCloudPresenter extends GPresenter<CabinetLockEventCloudFragment> {
}
