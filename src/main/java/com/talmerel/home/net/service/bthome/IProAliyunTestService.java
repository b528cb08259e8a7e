/*
 * Declares one password-login endpoint under a v1-prefixed path.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * This reuses MobileLoginByPswRequest from ILoginService.
 */
public interface IProAliyunTestService {

    /**
     * This differs from ILoginService's loginPwd only by the v1 prefix.
     */
    @POST("v1/app/user/loginPwd")
    Flowable<BtbutlerResponse<String>> mobileLoginByPsw(@Body MobileLoginByPswRequest request);
}
