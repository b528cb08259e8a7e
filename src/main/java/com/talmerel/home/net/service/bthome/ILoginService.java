/*
 * Declares Retrofit endpoints for account registration, login, verification codes and account
 * deletion. Each call POSTs its request object as the body to a relative path and returns a cold
 * Flowable that runs on subscribe. Login and registration calls carry a String payload. Code
 * requests and account deletion carry none.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.CancelAccountRequest;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.net.entity.request.EmailLoginRequest;
import com.talmerel.home.net.entity.request.EmailRegisterRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.net.entity.request.MobileLoginRequest;
import com.talmerel.home.net.entity.request.MobileRegisterRequest;
import com.talmerel.home.net.entity.request.UmengLoginRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登录相关接口
 */
public interface ILoginService {

    /**
     * 手机登录接口
     */
    @POST("app/user/login")
    Flowable<BtbutlerResponse<String>> mobileLogin(@Body MobileLoginRequest request);

    /**
     * 注册
     */
    @POST("app/user/regist")
    Flowable<BtbutlerResponse<String>> mobileRegister(@Body MobileRegisterRequest request);

    /**
     * 邮箱注册
     */
    @POST("app/user/emailRegist")
    Flowable<BtbutlerResponse<String>> emailRegister(@Body EmailRegisterRequest request);

    /**
     * 用户注销
     */
    @POST("app/user/deleteAccountSelf")
    Flowable<BtbutlerResponse<Void>> cancelAccount(@Body CancelAccountRequest request);

    /**
     * 微信登录
     */
    @POST("app/user/loginWx")
    Flowable<BtbutlerResponse<String>> loginByWechat(@Body WxLoginRequest request);

    /**
     * 获取验证码
     */
    @POST("app/user/getCode")
    Flowable<BtbutlerResponse<Void>> getCode(@Body GetCodeRequest request);

    /**
     * 邮箱登录
     */
    @POST("app/user/loginCodeByEmail")
    Flowable<BtbutlerResponse<String>> emailLogin(@Body EmailLoginRequest request);

    /**
     * U-Meng登录
     */
    @POST("app/user/loginYm")
    Flowable<BtbutlerResponse<String>> umengLogin(@Body UmengLoginRequest request);

    /**
     * Password login for mobile uses app/user/loginPwd, while code-based mobileLogin uses
     * app/user/login. The same path with a v1 prefix appears in IProAliyunTestService.
     */
    @POST("app/user/loginPwd")
    Flowable<BtbutlerResponse<String>> mobileLoginByPsw(@Body MobileLoginByPswRequest request);

    /**
     * The path is loginEmail, while the code-based emailLogin posts to loginCodeByEmail. Method
     * names do not mirror the paths, so check the annotation before editing.
     */
    @POST("app/user/loginEmail")
    Flowable<BtbutlerResponse<String>> emailLoginByPsw(@Body EmailLoginByPswRequest request);
}
