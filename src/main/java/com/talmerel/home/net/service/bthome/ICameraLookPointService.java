/*
 * Retrofit declarations for a camera's look points: adding, deleting and listing them, and
 * uploading a preview snapshot. Each is a POST under device/camera/lookPoint whose request object
 * becomes the body. Add and delete are typed Void; the list comes back as a List and the snapshot
 * upload as a String, both inside BtbutlerResponse.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.LookPointAddRequest;
import com.talmerel.home.net.entity.request.LookPointDeleteRequest;
import com.talmerel.home.net.entity.request.LookPointListRequest;
import com.talmerel.home.net.entity.request.LookPointUploadSnapRequest;
import com.talmerel.home.net.entity.response.LookPoint;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative, so Retrofit resolves them against the base URL of the instance that creates
 * this interface; a leading slash would drop any path segment of that base URL.
 */
public interface ICameraLookPointService {

    /**
     * 观察点新增接口
     *
     * @param request 参数
     * @return 结果
     */
    @POST("device/camera/lookPoint/add")
    Flowable<BtbutlerResponse<Void>> lookPointAdd(@Body LookPointAddRequest request);

    /**
     * 观察点删除接口
     *
     * @param request 参数
     * @return 结果
     */
    @POST("device/camera/lookPoint/delete")
    Flowable<BtbutlerResponse<Void>> lookPointDelete(@Body LookPointDeleteRequest request);

    /**
     * 观察点列表接口
     *
     * @param request 参数
     * @return List
     */
    @POST("device/camera/lookPoint/list")
    Flowable<BtbutlerResponse<List<LookPoint>>> lookPointList(@Body LookPointListRequest request);

    /**
     * 观察点下，上传预览截图
     *
     * @param request 参数
     * @return 结果
     */
    @POST("device/camera/lookPoint/uploadSnap")
    Flowable<BtbutlerResponse<String>> uploadSnap(@Body LookPointUploadSnapRequest request);
}
