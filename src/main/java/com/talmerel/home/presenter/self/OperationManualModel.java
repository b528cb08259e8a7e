/*
 * Binds OperationManualFragment to the GPresenter base and adds no requests or state of its own.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.fragment.self.OperationManualFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class OperationManualModel extends GPresenter<OperationManualFragment> {
}
