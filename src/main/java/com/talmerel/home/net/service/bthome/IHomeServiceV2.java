package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.response.Home;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.POST;

/**
 * 住址相关接口,V2版本
 *
 */
public interface IHomeServiceV2 {

    /**
     * 获取当前用户住址列表
     *
     * @return 住址列表
     */
    @POST("home/list")
    Flowable<BtbutlerResponse<List<Home>>> homeList();
}
