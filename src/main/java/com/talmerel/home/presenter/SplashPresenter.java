/*
 * Picks the first screen after the splash by requesting the user's info, where a successful
 * response counts as being logged in and opens the main screen in place of the splash.
 */
package com.talmerel.home.presenter;

import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.SplashFragment;
import com.talmerel.home.fragment.login.LoginSelectFragment;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.LoginStatusInfo;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

public class SplashPresenter extends GPresenter<SplashFragment> {

    public void checkLogin() {
        BthomeApi.getUserService().getUserInfo().compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<UserInfoResult>() {
            @Override
            protected void onResponse(UserInfoResult data) {
                getView().startFragmentAndDestroyCurrent(new MainFragment());
            }

            @Override
            protected void onFail(BtbutlerNetException e) {
                // When the user is not logged in and isSupportUmengLogin() allows it, the login
                // chooser opens with the splash kept underneath. Every other failure replaces the
                // splash with the mobile password login.
                if (Objects.equals(e.getCode(), BtbutlerNetException.NOT_LOGIN)) {
                    if (LoginStatusInfo.getInstance().isSupportUmengLogin()) {
                        getView().startFragment(new LoginSelectFragment());
                    } else {
                        getView().startFragmentAndDestroyCurrent(new MobileLoginPwdFragment());
                    }
                } else {
                    getView().startFragmentAndDestroyCurrent(new MobileLoginPwdFragment());
                }
            }

            @Override
            protected boolean useCommonErrorHandler() {
                return false;
            }
        });
    }
}
