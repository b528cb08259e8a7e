/*
 * Declares a single manager-list endpoint with the same path, body and result type as
 * IManagerService.managerList.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.response.ManagerResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Since the path matches, the server reached depends only on the base URL of the Retrofit instance
 * that creates this interface.
 */
public interface IManagerServiceV2 {

    /**
     * The reply is a List of ManagerResult in the envelope.
     */
    @POST("manager/list")
    Flowable<BtbutlerResponse<List<ManagerResult>>> managerList(@Body ManagerListRequest request);
}
