package com.talmerel.home.utils.umeng;

/**
 * Where a business server would swap the one-tap token for the phone number. In this app the
 * app's own server does that swap in the one-tap login request (LoginSelectPresenter.umengLogin),
 * so nothing is asked here and the token comes back as it was given; the caller only logs it.
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        // The input comes back unchanged with no request made; null stays null.
        return token;
    }
}
