/*
 * Presenter for the card-add tips fragment; it adds nothing to GPresenter.
 */
package com.talmerel.home.presenter.home.lock.card;

import com.talmerel.home.fragment.home.lock.card.LockCardAddTipsFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockCardAddTipsPresenter extends GPresenter<LockCardAddTipsFragment> {

}
