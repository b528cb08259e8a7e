/*
 * Presenter for the charge-use screen that declares no members and relies on GPresenter entirely.
 */
package com.talmerel.home.presenter.self.chargeuse;

import com.talmerel.home.fragment.self.chargeuse.ChargeUseFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class ChargeUsePresenter extends GPresenter<ChargeUseFragment> {

}
