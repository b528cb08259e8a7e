package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.BannerInfoRequest;
import com.talmerel.home.net.entity.response.BannerInfoResult;
import com.talmerel.home.net.entity.response.BannerResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 其他接口
 */
public interface IOtherService {

    /**
     * banner列表
     */
    @GET("banner/list")
    Flowable<BtbutlerResponse<List<BannerResult>>> bannerList();

    /**
     * banner详情
     */
    @POST("banner/info")
    Flowable<BtbutlerResponse<BannerInfoResult>> bannerInfo(@Body BannerInfoRequest request);
}
