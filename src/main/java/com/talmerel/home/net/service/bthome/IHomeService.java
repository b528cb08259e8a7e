package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.HomeAddRequest;
import com.talmerel.home.net.entity.request.HomeAutoSwitchRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.HomeInfo;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 住址相关接口
 *
 */
public interface IHomeService {

    /**
     * 自动切换住址
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("home/autoSwitchHome")
    Flowable<BtbutlerResponse<Void>> autoSwitchHome(@Body HomeAutoSwitchRequest request);

    /**
     * 获取指定住址信息
     *
     * @param id 住址ID
     * @return home
     */
    @POST("home/info/{id}")
    Flowable<BtbutlerResponse<HomeInfo>> getHomeInfo(@Path("id") Long id);

    /**
     * 添加住址
     *
     * @param request 住址添加请求
     * @return 是否添加成功
     */
    @POST("home/add")
    Flowable<BtbutlerResponse<Void>> homeAdd(@Body HomeAddRequest request);

    /**
     * 住址删除
     *
     * @param id 住址ID
     * @return 是否删除成功
     */
    @POST("home/delete/{id}")
    Flowable<BtbutlerResponse<Void>> homeDelete(@Path("id") Long id);

    /**
     * 编辑住址
     *
     * @param request 住址信息编辑请求
     * @return 是否修改成功
     */
    @POST("home/edit")
    Flowable<BtbutlerResponse<Void>> homeEdit(@Body HomeEditRequest request);

    /**
     * 住址列表
     *
     * @return 住址列表
     */
    @POST("home/list")
    Flowable<BtbutlerResponse<List<Home>>> homeList();

    /**
     * 设置主住址
     *
     * @param id 住址ID
     * @return 操作结果
     */
    @POST("home/primary/{id}")
    Flowable<BtbutlerResponse<Void>> setHomePrimary(@Path("id") Long id);
}
