/*
 * Presenter for MessageDetailFragment, adding nothing beyond what GPresenter provides.
 */
package com.talmerel.home.presenter.home;

import com.talmerel.home.fragment.home.MessageDetailFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class MessageDetailModel extends GPresenter<MessageDetailFragment> {



}
