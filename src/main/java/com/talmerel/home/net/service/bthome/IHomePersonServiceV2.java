/*
 * Retrofit declarations for people linked to a home: adding one, reading a person together with
 * lock information, and updating that person's details.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.HomePersonAddRequest;
import com.talmerel.home.net.entity.request.HomePersonInfoRequest;
import com.talmerel.home.net.entity.request.UpdateHomePersonInfoRequest;
import com.talmerel.home.net.entity.response.HomePersonInfo2;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * homePersonInfo and updatePersonInfo post to the same manager/homePersonInfo path, so the only
 * difference between the two calls is their body contents, from HomePersonInfoRequest or from
 * UpdateHomePersonInfoRequest. updatePersonInfo is typed Void and returns no data.
 */
public interface IHomePersonServiceV2 {

    /**
     * 添加关联人
     *
     * @param request 参数
     * @return 是否保存成功
     */
    @POST("homePerson/add")
    Flowable<BtbutlerResponse<Void>> homePersonAdd(@Body HomePersonAddRequest request);

    /**
     * 获取关联人和门锁信息接口(扫描成员)
     *
     * @param request 参数
     * @return 信息
     */
    @POST("manager/homePersonInfo")
    Flowable<BtbutlerResponse<HomePersonInfo2>> homePersonInfo(@Body HomePersonInfoRequest request);

    /**
     * 更新关联人信息
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("manager/homePersonInfo")
    Flowable<BtbutlerResponse<Void>> updatePersonInfo(@Body UpdateHomePersonInfoRequest request);
}
