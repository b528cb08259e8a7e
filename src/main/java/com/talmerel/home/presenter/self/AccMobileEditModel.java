/*
 * Binds AccMobileEditFragment to GPresenter without adding any requests or state.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.fragment.self.AccMobileEditFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class AccMobileEditModel extends GPresenter<AccMobileEditFragment> {
}
