package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description：产品管理
 */
public interface IProductService {

    /**
     * Description: 产品列表查询
     * param request 请求bean“分页基本信息”
     */
    @POST("product/list")
    Flowable<BtbutlerResponse<List<ProductResult>>> productList(@Body ProductListRequest request);
}
