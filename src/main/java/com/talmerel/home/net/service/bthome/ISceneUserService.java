/*
 * Declares the Retrofit POST endpoints that manage a user's scene profile: identities, card types,
 * face upload, access records, members, companies, cars and visitors. Every method returns a
 * Flowable that sends its request on subscription and delivers the reply inside BtbutlerResponse.
 * Calls returning Void carry no data, so callers read the outcome from the wrapper alone. The add
 * and update calls for members and for visitors each share one request type and differ only by
 * path.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.SceneAccessRecordRequest;
import com.talmerel.home.net.entity.request.SceneCarAddRequest;
import com.talmerel.home.net.entity.request.SceneCarDeleteRequest;
import com.talmerel.home.net.entity.request.SceneCompanyAddRequest;
import com.talmerel.home.net.entity.request.SceneMemberAddOrUpdateRequest;
import com.talmerel.home.net.entity.request.SceneMemberDeleteRequest;
import com.talmerel.home.net.entity.request.SceneMemberInfoRequest;
import com.talmerel.home.net.entity.request.SceneUserAddRequest;
import com.talmerel.home.net.entity.request.SceneUserFaceUploadRequest;
import com.talmerel.home.net.entity.request.SceneVisitorAddOrEditRequest;
import com.talmerel.home.net.entity.request.SceneVisitorDeleteRequest;
import com.talmerel.home.net.entity.request.SceneVisitorInfoRequest;
import com.talmerel.home.net.entity.request.SceneVisitorInviteRequest;
import com.talmerel.home.net.entity.request.SceneVisitorRecordRequest;
import com.talmerel.home.net.entity.response.CarResult;
import com.talmerel.home.net.entity.response.MemberResult;
import com.talmerel.home.net.entity.response.SceneAccessRecordResult;
import com.talmerel.home.net.entity.response.SceneCardTypeResult;
import com.talmerel.home.net.entity.response.SceneCompanyAddResult;
import com.talmerel.home.net.entity.response.SceneIdentityResult;
import com.talmerel.home.net.entity.response.SceneMemberAddResult;
import com.talmerel.home.net.entity.response.SceneMemberInfoResult;
import com.talmerel.home.net.entity.response.SceneUserAddResult;
import com.talmerel.home.net.entity.response.SceneUserInfoResult;
import com.talmerel.home.net.entity.response.SceneVisitorAddResult;
import com.talmerel.home.net.entity.response.SceneVisitorDeleteResult;
import com.talmerel.home.net.entity.response.SceneVisitorInfoResult;
import com.talmerel.home.net.entity.response.SceneVisitorResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Methods without a parameter still POST, and Retrofit sends them with an empty body.
 */
public interface ISceneUserService {

    /**
     * Description: 获取用户信息（含网关信息，车辆个数，访客邀请信息，提示信息）
     */
    @POST("scene/user/info")
    Flowable<BtbutlerResponse<SceneUserInfoResult>> sceneUserInfo();

    /**
     * Takes no body, and the identity list comes back as one SceneIdentityResult object rather
     * than a List.
     */
    @POST("scene/identity/list")
    Flowable<BtbutlerResponse<SceneIdentityResult>> sceneIdentityList();

    @POST("scene/user/addUser")
    Flowable<BtbutlerResponse<SceneUserAddResult>> sceneUserAdd(@Body SceneUserAddRequest request);

    /**
     * The reply carries a bare String payload rather than a structured result.
     */
    @POST("scene/user/face/upload")
    Flowable<BtbutlerResponse<String>> faceUpload(@Body SceneUserFaceUploadRequest request);

    @POST("scene/cardType/list")
    Flowable<BtbutlerResponse<SceneCardTypeResult>> sceneCardTypeList();


    /**
     * Unlike the member and car lists, access records come back in one SceneAccessRecordResult
     * object, not a List.
     */
    @POST("scene/access/record")
    Flowable<BtbutlerResponse<SceneAccessRecordResult>> sceneAccessRecordList(@Body SceneAccessRecordRequest sceneAccessRecordRequest);

    @POST("scene/user/member/list")
    Flowable<BtbutlerResponse<List<MemberResult>>> sceneMemberList();

    /**
     * The request object selects the member, while the member list call above takes no body.
     */
    @POST("scene/user/member/info")
    Flowable<BtbutlerResponse<SceneMemberInfoResult>> sceneMemberInfo(@Body SceneMemberInfoRequest sceneMemberInfoRequest);


    /**
     * Uses the same request type as the update call below, but only this call returns data, a
     * SceneMemberAddResult.
     */
    @POST("scene/user/addMember")
    Flowable<BtbutlerResponse<SceneMemberAddResult>> sceneMemberAdd(@Body SceneMemberAddOrUpdateRequest sceneMemberAddRequest);

    /**
     * Same request type as the add call, but no payload comes back.
     */
    @POST("scene/user/member/update")
    Flowable<BtbutlerResponse<Void>> sceneMemberUpdate(@Body SceneMemberAddOrUpdateRequest sceneMemberAddOrUpdateRequest);

    @POST("scene/user/deleteMember")
    Flowable<BtbutlerResponse<Void>> deleteMember(@Body SceneMemberDeleteRequest sceneMemberDeleteRequest);

    @POST("scene/user/addCompany")
    Flowable<BtbutlerResponse<SceneCompanyAddResult>> sceneCompanyAdd(@Body SceneCompanyAddRequest request);

    /**
     * Adding a car returns no data, and the car list below is the only call here that returns car
     * entries.
     */
    @POST("scene/car/add")
    Flowable<BtbutlerResponse<Void>> sceneCarAdd(@Body SceneCarAddRequest request);

    @POST("scene/car/list")
    Flowable<BtbutlerResponse<List<CarResult>>> sceneCarList();

    /**
     * Unlike the member and car lists, the visitor list takes a request body.
     */
    @POST("scene/visitor/list")
    Flowable<BtbutlerResponse<List<SceneVisitorResult>>> sceneVisitorList(@Body SceneVisitorRecordRequest request);

    @POST("scene/visitor/info")
    Flowable<BtbutlerResponse<SceneVisitorInfoResult>> sceneVisitorInfo(@Body SceneVisitorInfoRequest sceneVisitorInfoRequest);

    /**
     * Shares SceneVisitorAddOrEditRequest with the update call below, and only this add reply
     * carries data.
     */
    @POST("scene/visitor/addVisitor")
    Flowable<BtbutlerResponse<SceneVisitorAddResult>> sceneVisitorAdd(@Body SceneVisitorAddOrEditRequest request);

    @POST("scene/visitor/updateVisitor")
    Flowable<BtbutlerResponse<Void>> sceneVisitorUpdate(@Body SceneVisitorAddOrEditRequest request);

    /**
     * Unlike the car and member deletes, this one returns a result object.
     */
    @POST("scene/visitor/delete")
    Flowable<BtbutlerResponse<SceneVisitorDeleteResult>> sceneVisitorDelete(@Body SceneVisitorDeleteRequest request);

    /**
     * Sends the invitation, and the reply carries no payload.
     */
    @POST("scene/visitor/invite")
    Flowable<BtbutlerResponse<Void>> sceneVisitorInvite(@Body SceneVisitorInviteRequest request);

    @POST("scene/car/delete")
    Flowable<BtbutlerResponse<Void>> sceneCarDelete(@Body SceneCarDeleteRequest request);
}
