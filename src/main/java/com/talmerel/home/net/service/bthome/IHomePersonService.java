package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.HomePersonAddRequest;
import com.talmerel.home.net.entity.request.HomePersonDeleteRequest;
import com.talmerel.home.net.entity.request.HomePersonEditRequest;
import com.talmerel.home.net.entity.request.HomePersonListRequest;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.net.entity.response.HomePersonInfo;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 住址关联人接口
 *
 */
public interface IHomePersonService {

    /**
     * 添加关联人(已废弃)
     *
     * @param request 参数
     * @return 是否保存成功
     */
    @Deprecated
    @POST("homePerson/add")
    Flowable<BtbutlerResponse<Void>> homePersonAdd(@Body HomePersonAddRequest request);

    /**
     * 删除关联人
     *
     * @param request 参数
     * @return 是否删除成功
     */
    @POST("homePerson/delete")
    Flowable<BtbutlerResponse<Void>> homePersonDelete(@Body HomePersonDeleteRequest request);

    /**
     * 关联人编辑
     *
     * @param request 参数
     * @return 是否成功
     */
    @POST("homePerson/edit")
    Flowable<BtbutlerResponse<Void>> homePersonEdit(@Body HomePersonEditRequest request);

    /**
     * 获取关联人信息
     *
     * @param id 关联人id
     * @return 关联人信息
     */
    @POST("homePerson/info/{id}")
    Flowable<BtbutlerResponse<HomePersonInfo>> homePersonInfo(@Path("id") Long id);

    /**
     * 关联人列表
     *
     * @param request 参数
     * @return 关联人列表
     */
    @POST("homePerson/list")
    Flowable<BtbutlerResponse<List<HomePerson>>> homePersonList(@Body HomePersonListRequest request);
}
