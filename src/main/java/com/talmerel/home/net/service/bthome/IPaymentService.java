/*
 * Declares one Retrofit endpoint that POSTs a price-list request and receives the prices in the
 * response envelope.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.request.PaymentPriceListRequest;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each element of the returned list is deserialized as PaymentPrice, a class from the
 * entity.request package.
 */
public interface IPaymentService {

    /**
     * 获取支付价格列表
     */
    @POST("payment/price/list")
    Flowable<BtbutlerResponse<List<PaymentPrice>>> priceList(@Body PaymentPriceListRequest request);
}
