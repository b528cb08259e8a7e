/*
 * Declares Retrofit endpoints for mkey records. They cover creating, listing, updating,
 * customizing and deleting records, plus sharing, delegating, claiming and cancelling them. Each
 * call POSTs a dedicated request type to a path under mkey/ and returns a cold Flowable that sends
 * on each subscription. Add, list, info, share and share info return typed payloads. The remaining
 * calls report success only through the envelope status.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.MkeyAddRequest;
import com.talmerel.home.net.entity.request.MkeyCancelReceivedRequest;
import com.talmerel.home.net.entity.request.MkeyClaimRequest;
import com.talmerel.home.net.entity.request.MkeyCustomizeRequest;
import com.talmerel.home.net.entity.request.MkeyDelegateRequest;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.request.MkeyShareCancelRequest;
import com.talmerel.home.net.entity.request.MkeyShareInfoRequest;
import com.talmerel.home.net.entity.request.MkeyShareRequest;
import com.talmerel.home.net.entity.request.MkeyUpdateRequest;
import com.talmerel.home.net.entity.response.MkeyAddResult;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.net.entity.response.MkeyShareInfoResult;
import com.talmerel.home.net.entity.response.MkeyShareResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from these annotations. Every endpoint has its own request
 * class, so no body type is shared between paths.
 */
public interface IMkeyService {
    /**
     * Adding returns an MkeyAddResult payload.
     */
    @POST("mkey/add")
    Flowable<BtbutlerResponse<MkeyAddResult>> mkeyAdd(@Body MkeyAddRequest request);

    /**
     * The reply is a List of MkeyResult inside the envelope.
     */
    @POST("mkey/list")
    Flowable<BtbutlerResponse<List<MkeyResult>>> mkeyList(@Body MkeyListRequest request);

    @POST("mkey/delete")
    Flowable<BtbutlerResponse<Void>> mkeyDelete(@Body MkeyDeleteRequest request);

    @POST("mkey/update")
    Flowable<BtbutlerResponse<Void>> mkeyUpdate(@Body MkeyUpdateRequest request);

    /**
     * Customize posts to its own path, separate from mkey/update, and neither returns data.
     */
    @POST("mkey/customize")
    Flowable<BtbutlerResponse<Void>> mkeyCustomize(@Body MkeyCustomizeRequest request);

    @POST("mkey/info")
    Flowable<BtbutlerResponse<MkeyInfoResult>> mkeyInfo(@Body MkeyInfoRequest request);

    /**
     * Sharing returns an MkeyShareResult. Its details are fetched again through mkey/share/info.
     */
    @POST("mkey/share")
    Flowable<BtbutlerResponse<MkeyShareResult>> mkeyShare(@Body MkeyShareRequest request);

    /**
     * The path is mkey/cancel, not mkey/share/cancel, despite the method name.
     */
    @POST("mkey/cancel")
    Flowable<BtbutlerResponse<Void>> mkeyShareCancel(@Body MkeyShareCancelRequest request);

    /**
     * This fetches share details as an MkeyShareInfoResult.
     */
    @POST("mkey/share/info")
    Flowable<BtbutlerResponse<MkeyShareInfoResult>> mkeyShareInfo(@Body MkeyShareInfoRequest request);

    /**
     * This path is distinct from mkey/cancel and has its own request type.
     */
    @POST("mkey/cancelReceived")
    Flowable<BtbutlerResponse<Void>> mkeyCancelReceived(@Body MkeyCancelReceivedRequest request);

    /**
     * Delegate and claim both return no payload. Their outcome is carried by the envelope status.
     */
    @POST("mkey/delegate")
    Flowable<BtbutlerResponse<Void>> mkeyDelegate(@Body MkeyDelegateRequest request);

    @POST("mkey/claim")
    Flowable<BtbutlerResponse<Void>> mkeyClaim(@Body MkeyClaimRequest request);
}
