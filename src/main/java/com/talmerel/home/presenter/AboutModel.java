/*
 * Presenter for AboutFragment that adds nothing to what GPresenter already provides.
 */
package com.talmerel.home.presenter;

import com.talmerel.home.fragment.AboutFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class AboutModel extends GPresenter<AboutFragment> {

}
