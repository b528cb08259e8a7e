package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.AnnunciatorInfoRequest;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 安智报接口V2
 */
public interface IAnnunciatorServiceV2 {
    /**
     * 查询安智报信息
     *
     * @param request 参数
     * @return result
     */
    @POST("device/alarm/info")
    Flowable<BtbutlerResponse<AnnunciatorInfo>> annunciatorInfo(@Body AnnunciatorInfoRequest request);
}
