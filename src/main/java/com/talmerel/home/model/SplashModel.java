/*
 * Picks the screen to open after the splash by asking the backend for the user's info. A
 * successful reply replaces the splash with the main screen. A failure replaces it with the login
 * screen, except for error type 10403, which leaves the splash in place.
 */
package com.talmerel.home.model;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.SplashFragment;
import com.talmerel.home.fragment.login.LoginFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.response.UserInfoResult;

import java.util.Objects;

public class SplashModel extends BaseViewModel<SplashFragment> {

    public void checkLogin() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult result) {
                        getView().startFragmentAndDestroyCurrent(new MainFragment());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // For type 10403 the method returns without navigating, so the splash
                        // fragment stays current.
                        if (Objects.equals(e.getType(),10403)){
                            return;
                        }
                        getView().startFragmentAndDestroyCurrent(new LoginFragment());
                    }
                });
    }
}
