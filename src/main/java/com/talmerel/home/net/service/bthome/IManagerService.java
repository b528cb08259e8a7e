/*
 * Declares Retrofit CRUD endpoints for managers: add, list, update, delete and fetch details. Each
 * POSTs a dedicated request type to a path under manager/ and returns a cold Flowable that runs on
 * subscribe.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.request.ManagerDeleteRequest;
import com.talmerel.home.net.entity.request.ManagerInfoRequest;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.request.ManagerUpdateRequest;
import com.talmerel.home.net.entity.response.ManagerAddResult;
import com.talmerel.home.net.entity.response.ManagerInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation. Only add, list and info return data. Delete and update
 * report success through the envelope status alone.
 */
public interface IManagerService {
    /**
     * Adding returns a ManagerAddResult, unlike update, which returns nothing.
     */
    @POST("manager/add")
    Flowable<BtbutlerResponse<ManagerAddResult>> managerAdd(@Body ManagerAddRequest request);

    /**
     * IManagerServiceV2 declares the same path and signature.
     */
    @POST("manager/list")
    Flowable<BtbutlerResponse<List<ManagerResult>>> managerList(@Body ManagerListRequest request);

    /**
     * This returns no payload, so the result is judged by the envelope status alone.
     */
    @POST("manager/delete")
    Flowable<BtbutlerResponse<Void>> managerDelete(@Body ManagerDeleteRequest request);

    /**
     * Like delete, an update returns no payload to read back.
     */
    @POST("manager/update")
    Flowable<BtbutlerResponse<Void>> managerUpdate(@Body ManagerUpdateRequest request);

    /**
     * This fetches a single manager's details as a ManagerInfoResult.
     */
    @POST("manager/info")
    Flowable<BtbutlerResponse<ManagerInfoResult>> managerInfo(@Body ManagerInfoRequest request);
}
