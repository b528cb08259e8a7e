/*
 * Declares the Retrofit endpoints for the user account: the app version check, profile fields,
 * logout, face verification, passwords, scenes, bindWx and unbindWx, device info upload, code
 * checks and messages. Each method returns a Flowable that performs the request when subscribed
 * and delivers the reply inside BtbutlerResponse. Most calls return Void, so their result is only
 * the wrapper's outcome. getUserInfo is the only GET, and every other method is a POST.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.request.AppVersionRequest;
import com.talmerel.home.net.entity.request.AuthResetPasswordRequest;
import com.talmerel.home.net.entity.request.BindWxRequest;
import com.talmerel.home.net.entity.request.ChangeSceneRequest;
import com.talmerel.home.net.entity.request.CheckCodeRequest;
import com.talmerel.home.net.entity.request.FaceVerificationRequest;
import com.talmerel.home.net.entity.request.LogoutRequest;
import com.talmerel.home.net.entity.request.ResetPasswordRequest;
import com.talmerel.home.net.entity.request.SetPasswordRequest;
import com.talmerel.home.net.entity.request.UpdateEmailRequest;
import com.talmerel.home.net.entity.request.UpdateHeadImgRequest;
import com.talmerel.home.net.entity.request.UpdateMobileRequest;
import com.talmerel.home.net.entity.request.UpdateNicknameRequest;
import com.talmerel.home.net.entity.request.UpdateRealnameRequest;
import com.talmerel.home.net.entity.request.UploadBleGateOpenLogRequest;
import com.talmerel.home.net.entity.request.UploadMobileInfoRequest;
import com.talmerel.home.net.entity.request.UserMessageConfirmRequest;
import com.talmerel.home.net.entity.request.UserMessageDeleteRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.net.entity.response.AppVersionResult;
import com.talmerel.home.net.entity.response.CheckCodeResult;
import com.talmerel.home.net.entity.response.SceneResult;
import com.talmerel.home.net.entity.response.UserInfoResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * No path starts with a slash, so Retrofit resolves each one against the path of the base URL
 * rather than replacing that path.
 */
public interface IUserService {
    /**
     * Description: app升级
     */
    @POST("app/version")
    Flowable<BtbutlerResponse<AppVersionResult>> getAppVersion(@Body AppVersionRequest appVersionRequest);

    /**
     * Description: 更新用户真实姓名
     */
    @POST("user/realName/update")
    Flowable<BtbutlerResponse<Void>> updateRealname(@Body UpdateRealnameRequest requestBody);

    /**
     * Description: 更新当前登陆用户的昵称
     */
    @POST("user/nickName/update")
    Flowable<BtbutlerResponse<Void>> updateNickname(@Body UpdateNicknameRequest request);

    /**
     * Description: 注销接口
     */
    @POST("app/user/logout")
    Flowable<BtbutlerResponse<Void>> logout(@Body LogoutRequest logoutRequest);

    /**
     * Description: 获取当前用户信息
     */
    @GET("app/user/info/get")
    Flowable<BtbutlerResponse<UserInfoResult>> getUserInfo();

    /**
     * Description: 更新手机号码
     */
    @POST("user/mobile/update")
    Flowable<BtbutlerResponse<Void>> updateMobile(@Body UpdateMobileRequest request);

    /**
     * Description: 更新邮箱号码
     */
    @POST("user/email/update")
    Flowable<BtbutlerResponse<Void>> updateEmail(@Body UpdateEmailRequest request);

    /**
     * Description: 更新头像
     */
    @POST("user/headImg/update")
    Flowable<BtbutlerResponse<Void>> updateHeadImg(@Body UpdateHeadImgRequest request);

    /**
     * A Void reply means the verification outcome is carried only by the BtbutlerResponse wrapper.
     */
    @POST("app/user/faceVerification")
    Flowable<BtbutlerResponse<Void>> faceVerification(@Body FaceVerificationRequest faceVerificationRequest);

    /**
     * resetPassword, setPassword and authResetPassword each post their own request type to a
     * different path, so choosing the wrong method sends the wrong body shape to the wrong
     * endpoint.
     */
    @POST("app/user/resetPassword")
    Flowable<BtbutlerResponse<Void>> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * Separate from resetPassword, with its own request type and path, and no payload in the
     * reply.
     */
    @POST("app/user/setPassword")
    Flowable<BtbutlerResponse<Void>> setPassword(@Body SetPasswordRequest setPasswordRequest);

    /**
     * Takes no body, and the user's scenes come back as a List, while switching among them goes
     * through changeScene.
     */
    @POST("app/user/scenes")
    Flowable<BtbutlerResponse<List<SceneResult>>> scenes();

    /**
     * Binding posts a BindWxRequest, while the unbind call below takes no body.
     */
    @POST("app/user/bindWx")
    Flowable<BtbutlerResponse<Void>> bindWx(@Body BindWxRequest bindWxRequest);

    /**
     * With no parameter, Retrofit sends this POST with an empty body.
     */
    @POST("app/user/unbindWx")
    Flowable<BtbutlerResponse<Void>> unbindWx();

    /**
     * Its path lies under user/ rather than app/user/, like the profile update calls, and the
     * reply carries no data.
     */
    @POST("user/mobile/upload")
    Flowable<BtbutlerResponse<Void>> uploadMobileInfo(@Body UploadMobileInfoRequest uploadMobileInfoRequest);

    /**
     * Description: 蓝牙门禁开门上传
     */
    @POST("gate/bleOpen/upload")
    Flowable<BtbutlerResponse<Void>> uploadBleGateOpenLog(@Body UploadBleGateOpenLogRequest uploadMobileInfoRequest);

    /**
     * Description: 验证码校验
     */
    @POST("app/user/checkCode")
    Flowable<BtbutlerResponse<CheckCodeResult>> checkCode(@Body CheckCodeRequest uploadMobileInfoRequest);

    /**
     * Description: 重置密码
     */
    @POST("app/user/auth/resetPassword")
    Flowable<BtbutlerResponse<Void>> authResetPassword(@Body AuthResetPasswordRequest uploadMobileInfoRequest);

    /**
     * Description: 切换当前场景
     */
    @POST("app/user/changeScene")
    Flowable<BtbutlerResponse<Void>> changeScene(@Body ChangeSceneRequest uploadMobileInfoRequest);

    /**
     * Description: 是否有未读消息
     */
    @POST("app/user/haveMessage")
    Flowable<BtbutlerResponse<Integer>> haveMessage();

    /**
     * Description: 获取用户未读信息列表
     */
    @POST("app/user/message")
    Flowable<BtbutlerResponse<List<AppUserMessageResult>>> getAppUserMessage(@Body AppUserMessageRequest userMessageRequest);

    /**
     * Description: 确认用户消息已读
     */
    @POST("app/user/message/confirm")
    Flowable<BtbutlerResponse<Void>> userMessageConfirm(@Body UserMessageConfirmRequest userMessageConfirmRequest);

    /**
     * Description: 全部确认用户消息已读
     */
    @POST("app/user/message/confirmAll")
    Flowable<BtbutlerResponse<Void>> userMessageConfirmAll();

    /**
     * Description: 删除用户消息
     */
    @POST("app/user/message/delete")
    Flowable<BtbutlerResponse<Void>> userMessageDelete(@Body UserMessageDeleteRequest userMessageDeleteRequest);
}
