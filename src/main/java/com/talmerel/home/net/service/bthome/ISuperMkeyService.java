package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.SuperMkeyAddRequest;
import com.talmerel.home.net.entity.request.SuperMkeyDeleteRequest;
import com.talmerel.home.net.entity.request.SuperMkeyListRequest;
import com.talmerel.home.net.entity.request.SuperMkeyUpdateRequest;
import com.talmerel.home.net.entity.response.SuperMkeyAddResult;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.talmerel.home.net.entity.response.SuperMkeyResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description：超级授权的管理
 */
public interface ISuperMkeyService {

    /**
     * Description: 添加授权
     */
    @POST("mkey/super/add")
    Flowable<BtbutlerResponse<SuperMkeyAddResult>> addSuperMkey(@Body SuperMkeyAddRequest request);

    /**
     * Description: 删除授权
     */
    @POST("mkey/super/delete")
    Flowable<BtbutlerResponse<Void>> deleteSuperMkey(@Body SuperMkeyDeleteRequest request);

    /**
     * Description: 修改授权
     */
    @POST("mkey/super/update")
    Flowable<BtbutlerResponse<Void>> updateSuperMkey(@Body SuperMkeyUpdateRequest request);

    /**
     * Description: 授权列表
     */
    @POST("mkey/super/list")
    Flowable<BtbutlerResponse<List<SuperMkeyResult>>> getSuperMkeyList(@Body SuperMkeyListRequest request);

    /**
     * Description: 会员可以授权的设备列表
     */
    @POST("mkey/super/device/list")
    Flowable<BtbutlerResponse<List<SuperMkeyDeviceResult>>> getSuperMkeyDeviceList();
}
