/*
 * Presenter for LockFaceAddTipsFragment that declares nothing beyond what GPresenter supplies.
 */
package com.talmerel.home.presenter.home.lock.face;

import com.talmerel.home.fragment.home.lock.face.LockFaceAddTipsFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class LockFaceAddTipsPresenter extends GPresenter<LockFaceAddTipsFragment> {}
