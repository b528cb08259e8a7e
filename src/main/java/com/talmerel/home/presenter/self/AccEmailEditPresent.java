/*
 * Binds AccEmailEditFragment to GPresenter without adding any requests or state.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.fragment.self.AccEmailEditFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class AccEmailEditPresent extends GPresenter<AccEmailEditFragment> {
}
