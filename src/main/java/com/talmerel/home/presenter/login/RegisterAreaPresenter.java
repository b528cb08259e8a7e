/*
 * Binds RegisterAreaFragment to the GPresenter base and adds no requests or state of its own.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.fragment.login.RegisterAreaFragment;
import com.dalbezo.arch.presenter.GPresenter;

public class RegisterAreaPresenter extends GPresenter<RegisterAreaFragment> {
}
