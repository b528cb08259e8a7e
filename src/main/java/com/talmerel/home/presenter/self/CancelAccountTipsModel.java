/*
 * Binds CancelAccountTipsFragment to the GPresenter base and adds no requests or state of its own.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.fragment.self.CancelAccountTipsFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class CancelAccountTipsModel extends GPresenter<CancelAccountTipsFragment> {
}
