/*
 * An empty presenter for the spyhole bind-failure fragment that adds nothing to GPresenter.
 */
package com.talmerel.home.presenter.device.spyhole;

import com.talmerel.home.fragment.device.spyhole.SpyholeBindFailFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class SpyholeBindFailModel extends GPresenter<SpyholeBindFailFragment> {
}
